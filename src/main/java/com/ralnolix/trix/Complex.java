/*
 * Chooses the card a computer seat plays in a four-seat trick game, and the cards it exposes when
 * duplication is enabled. getBestCard first splits on Options.isPartnership(). The partnership
 * path then checks whether the heart king has been recorded as played, hands the choice to new
 * King or Queens instances in some cases, and otherwise branches on leading or following and on
 * the led suit, calling the private helpers below. Decisions read the PlayedCards singleton and
 * other seats' flags and hands. getBestCard and duplicateCards also write per-player state (the
 * hasKing flag, and the hasColors and hasQueens lists indexed club 0, heart 1, spade 2, diamond
 * 3), so what one call records changes later calls for other seats. Many helpers treat a later
 * position in a hand list as a higher card.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

/**
 * The work is done by getBestCard with seat arguments and by duplicateCards; the private helpers
 * below serve them.
 */
public class Complex extends GameOrder {
	/**
	 * getBestCard declares a local of the same name; both come from Options.getInstance().
	 */
	Options options = Options.getInstance();
    /**
     * Played-card tracker read by kingIsInGame, getHeartsCount and the follow-suit branch; other
     * helpers fetch the same singleton through PlayedCards.getInstance().
     */
    PlayedCards playedCards;
	public Complex()
	{
		// Cached once at construction, so kingIsInGame and getHeartsCount need no lookup of their
		// own.
		playedCards = PlayedCards.getInstance();
	}

	/**
	 * Select the next card to play.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> allPlayers, int ind, ArrayList<Integer> res, Object tableOb) {
		Options options = Options.getInstance();
		// tableOb is cast without a check. A null or empty list means this seat leads the trick;
		// otherwise position 0 holds the card that was led, and its suit is the led suit
		// throughout.
		ArrayList<MazziSprite> onTable = (ArrayList<MazziSprite> ) tableOb;
		// This is the seat's live hand. The helpers below each pick an element of this list, so
		// the returned sprite comes from the seat's own cards unless King or Queens supplies it.
		ArrayList<MazziSprite> playerCards = allPlayers.get(ind).getCards();

		if (options.isPartnership()) {
			// True while no heart with value KING is in PlayedCards' played hearts, that is, while
			// the heart king has not been recorded as played.
			boolean kingIsOnFloor = kingIsInGame();
			boolean heartKingOnTable = false;
			// The current trick is scanned separately because kingIsInGame consults only the
			// played-hearts list.
			if (onTable != null && onTable.size() > 0) {
				for (int i = 0; i < onTable.size(); i++) {
					if (onTable.get(i).getCard().mColor == Color.HEART
							&& onTable.get(i).getCard().mValue == Value.KING) {
						heartKingOnTable = true;
					}
				}
			}
			// When both are false, the heart king is already recorded as played and is not in this
			// trick. The choice then goes to a new King instance, and to a new Queens instance
			// when King returns null.
			if (!kingIsOnFloor && !heartKingOnTable) {
                // Lay devil
                MazziSprite deviladvice = new King().getBestCard(allPlayers, ind, res, tableOb);
                return deviladvice != null?deviladvice:new Queens().getBestCard(allPlayers, ind, res, tableOb);
			} else {
				// Reached while the heart king is unplayed or lies in the current trick; a
				// non-empty table means following, an empty one means leading.
				if (onTable != null && !onTable.isEmpty()) {
					if (onTable.get(0).getCard().mColor == Color.HEART) {
						if (hasHearts(playerCards)) {
							// ANSWER WITH HEART
							if (hasKing(playerCards)) {
								// LAY KING
								// partner will not take it with ace down (simple)
								if (isAceDownNotPartner(onTable))
									return getKing(playerCards);
								// if king only not extreme high
								MazziSprite kingOut = getMaxHeartCard(playerCards);
								if (kingOut == null) {
									kingOut = getHeartAce(playerCards);
									if (kingOut == null)
										kingOut = getKing(playerCards);
								}
								return kingOut;
							} else {
								// DOESNT HAVE KING
								if (onTable.size() == 3 && hasAce(playerCards)) {
									if (onTable.get(0).getCard() == Card.HEART_KING
											|| onTable.get(1).getCard() == Card.HEART_KING
											|| onTable.get(2).getCard() == Card.HEART_KING) {
										// contains ace
										MazziSprite ok = getMaxHeartCard(playerCards);
										if (ok == null) {
											ok = getMaxHeartCardNoKingNoAce(playerCards);
											if (ok == null) {
												ok = hasHearts(playerCards)?getAnyHeartCard(playerCards):getAce(playerCards);
											}
										}
										return ok;
									} else {
										// Without the king in the trick, the ace is played first,
										// then the highest plain heart, then the highest-ordinal
										// heart.
										MazziSprite aceIn = getAce(playerCards);
										return aceIn != null?aceIn:(getMaxHeartCard(playerCards) != null?getMaxHeartCard(playerCards):getAnyHeartCard(playerCards));

									}
								} else {
									boolean otherHasKing = false;
									// Visits the seats that already played to this trick, going
									// backwards from ind. With ind 1 and two cards down it checks
									// seats 0 and then 3 for the hasKing flag.
									for (int i = 0; i < onTable.size(); i++) {
										if (allPlayers.get((ind - (i + 1) + 4) % 4).isHasKing()) {
											otherHasKing = true;
										}
									}
									// Both ace branches require the king to be absent from the
									// trick. The second one covers the opposite seat (ind + 2) %
									// 4, which has not played yet when only one card is down.
									if (otherHasKing && hasAce(playerCards) &&(!heartKingOnTable)) {
										// Partner has king and I have ace. i lay ace...
										return getAce(playerCards);
									} else if (allPlayers.get((ind + 2) % 4).isHasKing() && hasAce(playerCards) && (!heartKingOnTable)) {
										// YALLALALA I HAVE ACE!!!!!
										return getAce(playerCards);
									} else {
										// The king is already in the trick and none is in hand:
										// shed the highest plain heart first, and keep the ace
										// until no plain heart is left.
										if (heartKingOnTable) {
											MazziSprite heartCard = getMaxHeartCard(playerCards);
											if (heartCard == null) {
												heartCard = getHeartAce(playerCards);
												if (heartCard == null) {
													heartCard = getAnyHeartCard(playerCards);
												}
											}
											return heartCard;
										} else {
											// neither has King or ace. Lemme check if others will take it first
											int tableSize = onTable.size();
											// Index 1 of hasColors is the heart entry; false there
											// marks a seat recorded as out of hearts.
											boolean someoneLacksHearts = false;
											// Walks the seats still to play after this one. With
											// tableSize=1 and ind=2, i runs 2..3 and visits
											// (2+4+2-1)%4 = 3, then 0.
											for (int i = tableSize + 1; i < 4; i++) {
												if (!allPlayers.get((i + 4 + ind - tableSize) % 4)
														.getHasColors().get(1)) {
													someoneLacksHearts = true;
												}
											}
											if (someoneLacksHearts) {
												// Yalalala at least one will take it.
												// plays safe straight away
												MazziSprite ace = getAce(playerCards);
												return (ace != null)?ace:(getMaxHeartCard(playerCards) != null?getMaxHeartCard(playerCards):getAnyHeartCard(playerCards));
											} else {
												// LETS PAY!
												MazziSprite heartCard = getMaxHeartCard(playerCards);
												if (heartCard == null) {
													heartCard = getHeartAce(playerCards);
													if (heartCard == null) {
														heartCard = getAnyHeartCard(playerCards);
													}
												}
												return heartCard;
											}
										}
									}
								}
							}
						}else{
                            // Out of hearts while hearts were led: the Queens choice is returned
                            // as is.
                            return new Queens().getBestCard(allPlayers, ind, res, tableOb);
                        }
					} else {
						// A non-heart suit was led; this branch runs only when the hand holds that
						// suit.
						if (hasCardsType(playerCards, onTable.get(0).getCard().mColor)) {
							// Collects the held led-suit cards in hand order. Later code reads
							// index 0 as the lowest of them and the last index as the highest.
							ArrayList<MazziSprite> cards = new ArrayList<>();
							for (int i = 0; i < allPlayers.get(ind).getCards().size(); i++) {
								if (allPlayers.get(ind).getCards().get(i).getCard().mColor == onTable
										.get(0).getCard().mColor) {
									cards.add(allPlayers.get(ind).getCards().get(i));
								}
							}
							// only one card
							if (cards.size() == 1) {
								return cards.get(0);
							}
							// only one queen
							if (hasQueen(cards) && onTable.size() == 1
									&& onTable.get(0).getCard().mSeq > 11) {
								return getQueen(cards);
							}
							if (hasQueen(cards) && onTable.size() == 2) {
								if (onTable.get(0).getCard().mColor == onTable.get(1).getCard().mColor) {
									if (onTable.get(0).getCard().mSeq < onTable.get(1).getCard().mSeq) {
										if (onTable.get(1).getCard().mSeq > 11) {
											return getQueen(cards);
										}
									}
								} else {
									if (onTable.get(0).getCard().mSeq > 11) {
										return getQueen(cards);
									}
								}
							}
							// With three down, if the second card beats the lead, the queen goes
							// only when the third beats the second with mSeq above 11. Otherwise,
							// the higher of the lead and the third in the led suit must exceed 11.
							// Example: lead 9, second off-suit, third 12 of the led suit gives 12,
							// so the queen is shed.
							if (onTable.size() == 3 && hasQueen(cards)) {
								if (onTable.get(0).getCard().mColor == onTable.get(1).getCard().mColor
										&& onTable.get(0).getCard().mSeq < onTable.get(1).getCard().mSeq) {
									if (onTable.get(2).getCard().mColor == onTable.get(1).getCard()
											.mColor) {
										if (onTable.get(2).getCard().mSeq > onTable.get(1).getCard()
												.mSeq) {
											if (onTable.get(2).getCard().mSeq > 11) {
												return getQueen(cards);
											}
										}
									}
								} else {
									if (onTable.get(2).getCard().mColor == onTable.get(0).getCard().mColor) {
										if (onTable.get(2).getCard().mSeq < onTable.get(0).getCard().mSeq) {
											if (onTable.get(0).getCard().mSeq > 11) {
												return getQueen(cards);
											}
										} else {
											if (onTable.get(2).getCard().mSeq > 11) {
												return getQueen(cards);
											}
										}
									} else {
										if (onTable.get(0).getCard().mSeq > 11) {
											return getQueen(cards);
										}
									}
								}
							}
							// hasAceOrKing only tests whether the last of these held cards has
							// mSeq above 11.
							if (onTable.size() == 3) {
								if (hasAceOrKing(cards)) {
									boolean needToLastCard = false;
									MazziSprite highestCard = null;
									// needToLastCard becomes true in two cases: the second card
									// beats the lead and the third does not beat the second, or
									// the second does not beat the lead and the third is off-suit.
									// In both cases the highest held led-suit card is played.
									if (onTable.get(0).getCard().mColor == onTable.get(1).getCard()
											.mColor
											&& onTable.get(0).getCard().mSeq < onTable.get(1).getCard().mSeq) {
										if (onTable.get(2).getCard().mColor != onTable.get(1).getCard()
												.mColor
												|| onTable.get(2).getCard().mSeq < onTable.get(1).getCard()
														.mSeq) {
											needToLastCard = true;
										} else {
											needToLastCard = false;
											highestCard = onTable.get(2);
										}
									} else {
										if (onTable.get(2).getCard().mColor == onTable.get(0).getCard()
												.mColor) {
											if (onTable.get(2).getCard().mSeq < onTable.get(0).getCard().mSeq) {
												needToLastCard = false;
												highestCard = onTable.get(0);
											} else {
												needToLastCard = false;
												highestCard = onTable.get(2);
											}
										} else {
											needToLastCard = true;
										}
									}
									// make the plan
									if (needToLastCard) {
										// This is the last of the held led-suit cards, which is
										// the highest by the hand ordering.
										return cards.get(cards.size() - 1);
									} else {
										// Check if partner will get the chance
										boolean willPartnerGetChance = false;
										boolean highcardsOut = false;
										// A queen or the heart king in the trick sends the play
										// under the table's best card. Otherwise the choice
										// depends on whether this hand holds all unplayed cards of
										// the suit.
										if (onTable.get(0).getCard().mValue == Value.QUEEN
												|| onTable.get(1).getCard().mValue == Value.QUEEN
												|| onTable.get(2).getCard().mValue == Value.QUEEN
												|| heartKingOnTable) {
											willPartnerGetChance = false;
											highcardsOut = true;
										} else {
											// Example: 9 cards of the suit recorded as played
											// leaves 13 - 9 = 4. Holding exactly 4 of them sets
											// both flags, so getSmallerThanHighest is used, with
											// the lowest held card as fallback.
											int cardsOut = 13 - PlayedCards.getInstance()
													.getCardPlayedCount(onTable.get(0).getCard().mColor);
											if (cardsOut == cards.size()) {
												// Yes, I should be sure partner will get the chance
												willPartnerGetChance = true;
												highcardsOut = true;
											} else {
												willPartnerGetChance = false;
												highcardsOut = false;
											}
										}
										if (willPartnerGetChance || highcardsOut) {
											// out with the smallest card
											MazziSprite smallest = getSmallerThanHighest(playerCards,
													onTable.get(0).getCard().mColor, onTable);
											return smallest != null ? smallest : cards.get(0);
										} else {
											return cards.get(cards.size() - 1);
										}
									}
								}
							}
							// out with the smallest card
							MazziSprite smallest = null;
							// smallest stays null when the chosen helper finds nothing, and that
							// triggers the fallback at the end.
							if (heartKingOnTable) {
								smallest = getSmallerThanHighest(playerCards, onTable.get(0).getCard().mColor,
										onTable);
							} else {
								int cardsOut = playedCards.getCardPlayedCount(
										onTable.get(0).getCard().mColor);
								cardsOut = 13 - cardsOut;
								int cardsHave = 0;
								for (int k = 0; k < playerCards.size(); k++) {
									if (playerCards.get(k).getCard().mColor == onTable.get(0).getCard()
											.mColor) {
										cardsHave++;
									}
								}

								// Three cards are down and none is a queen: the highest held
								// led-suit card whose mSeq is not 11 is returned, if there is one.
								if (onTable.size() == 3 && onTable.get(0).getCard().mValue != Value.QUEEN
										&& onTable.get(1).getCard().mValue != Value.QUEEN
										&& onTable.get(2).getCard().mValue != Value.QUEEN) {
									MazziSprite highestToPlay = getLargestCardTypeNotQueen(allPlayers.get(ind)
											.getCards(), onTable.get(0).getCard().mColor);
									if (highestToPlay != null) {
										return highestToPlay;
									}
								}
								// Example: 10 unplayed cards of the suit with 3 in hand gives 10 -
								// 3 = 7 > 3. So the highest held card below mSeq 11 is chosen, and
								// failing that the highest of the suit.
								if (cardsOut - cardsHave > 3) {
									// long run
									smallest = getLargestCardTypetillJACK(allPlayers.get(ind)
											.getCards(), onTable.get(0).getCard().mColor);
									if (smallest == null) {
										smallest = getLargestCardType(allPlayers.get(ind).getCards(),
												onTable.get(0).getCard().mColor);
									}
								} else {
									smallest = getSmallerThanHighest(playerCards, onTable.get(0).getCard().mColor,
											onTable);
								}
							}
							// Fallback: the first led-suit card in hand order, else the first card
							// of the hand.
							if (smallest == null) {
								for (int i = 0; i < playerCards.size(); i++) {
									if (playerCards.get(i).getCard().mColor == onTable.get(0).getCard().mColor) {
										return playerCards.get(i);
									}
								}
								smallest = playerCards.get(0);
							}
							return smallest;
						} else {
							// I dont have cards color. I have to take
							// advantage.
							switch (onTable.get(0).getCard().mColor) {
							case CLUB:
								allPlayers.get(ind).getHasColors().set(0, false);
								break;
							case DIAMOND:
								allPlayers.get(ind).getHasColors().set(3, false);
								break;
							case SPADE:
								allPlayers.get(ind).getHasColors().set(2, false);
								break;
							case HEART:
								break;
							}
							if (hasKing(playerCards)) {
								// The heart king is discarded only when
								// partnerIsNotHighestOrDontHave returns true; otherwise Queens
								// decides.
								if (partnerIsNotHighestOrDontHave(onTable, allPlayers, ind)) {
									return getKing(playerCards);
								} else {
									return new Queens().getBestCard(allPlayers, ind, res, tableOb);
								}
							} else {
								// Without the heart king, a player who holds no hearts either is
								// also treated as out of hearts from here on.
								if (!hasHearts(playerCards))
									allPlayers.get(ind).getHasColors().set(1, false);
								return new Queens().getBestCard(allPlayers, ind, res, tableOb);
							}
						}
					}
				} else {
					// PLAY
					if (hasKing(playerCards)) {
						// Leading while holding the heart king sets this seat's public hasKing
						// field, which getPlayerKingIndex reads.
						allPlayers.get(ind).hasKing = true;
						// getHeartsCount adds played hearts to hearts in hand, so 13 means every
						// unplayed heart is in this hand.
						if (getHeartsCount(playerCards) == 13) {
							return getMaxCardOrdinalNotHasSmallest(allPlayers, ind);
						} else {
							// Leads from the shortest non-heart suit; start is null only when the
							// hand holds hearts alone.
							MazziSprite start = getHighestCardMinCount(playerCards);
							return start == null ? playerCards.get(0) : start;
						}
					}
					boolean partnerTookKing = false;
					// The opposite seat carries the hasKing flag.
					if (allPlayers.get((ind + 2) % 4).isHasKing()) {
						partnerTookKing = true;
					}
					MazziSprite select;
					if (partnerTookKing) {
						// Check what partner doesn't have
						select = getWhatPartnerNotHave(allPlayers, ind);
						if (select != null) {
							return select;
						}
						select = findWhatToPlay(getMaxRest(allPlayers.get(ind).getCards()),
								allPlayers, ind);
						if (select != null) {
							return select;
						}
						return getMaxCardOrdinalNotHasSmallest(allPlayers, ind);
					} else {
						// Partner holds the king and hands are getting short
						boolean fewCardsLeft = allPlayers.get(ind).getCards().size() < 10;
						if (fewCardsLeft && hasKing(allPlayers.get((ind + 2) % 4).getCards())) {
							select = getWhatPartnerNotHave(allPlayers, ind);
							if (select != null) {
								return select;
							}
							select = findWhatToPlay(getMaxRest(allPlayers.get(ind).getCards()),
									allPlayers, ind);
							if (select != null) {
								return select;
							}
							return getMaxCardOrdinalNotHasSmallest(allPlayers, ind);
						}
					}
					// You may lay Ace
					// check what I have
					if (hasAce(playerCards)) {
						MazziSprite ace = getHighestCardMinCount(playerCards);
						if (ace == null) {
							ace = getMaxHeartCard(playerCards);
							if (ace == null) {
								ace = playerCards.get(0);
							}
						}
						return ace;
					} else if (hasHearts(playerCards)) {
						MazziSprite ok = getMaxHeartCard(playerCards);
						if (ok != null) {
							return ok;
						} else {
							ok = new Queens().getBestCard(allPlayers, ind, res, tableOb);
							return ok != null?ok:playerCards.get(0);
						}
					}
					// Only a hand with no hearts reaches this point, so its heart entry is
					// cleared.
					allPlayers.get(ind).getHasColors().set(1, false);
					// Check if some colors are mine.
					int kingIndex = getPlayerKingIndex(allPlayers);
					if (kingIndex > -1) {
						ArrayList<Color> dontHave = getWhatPlayerDontHave(allPlayers.get(kingIndex));
						MazziSprite cardToLead = getColoredCardToOut(dontHave, allPlayers.get(ind));
						if (cardToLead != null) {
							return cardToLead;
						}
					}
					// Next comes the suit from getMaxGap, then getMaxCardOrdinalNotHasSmallest.
					Color what = getMaxGap(allPlayers, ind);
					select = findWhatToPlay(what, allPlayers, ind);
					if (select != null) {
						return select;
					}
					select = getMaxCardOrdinalNotHasSmallest(allPlayers, ind);
					if (select != null) {
						return select;
					}
				}
			}
		} else {
			// Not Partnership
			if (onTable == null || onTable.size() == 0) {
				// Get what I play
				Color what = getMaxGap(allPlayers, ind);
				// Leads from the suit getMaxGap chooses, or plays the first card when the hand has
				// none of that suit.
				MazziSprite select = findWhatToPlay(what, allPlayers, ind);
				if (select == null) {
					return allPlayers.get(ind).getCards().get(0);
				} else {
					return select;
				}
			} else {
				// Answer
				MazziSprite select = findWhatToAnswer(onTable, allPlayers, ind);
				if (select == null) {
					select = getColoredCardToOut(allPlayers.get(ind));
					if (select != null) {
						return select;
					} else {
						return allPlayers.get(ind).getCards().get(
								allPlayers.get(ind).getCards().size() - 1);
					}
				} else {
					return select;
				}
			}
		}
		// Reached only when the last partnership lead step also yields null.
		return null;
	}

	private MazziSprite playPartnership(ArrayList<MazziSprite> playerCards, ArrayList<MazziSprite> onTable, int ind) {
        boolean heartKingOnTable; boolean hasKing = hasKing(playerCards);
		boolean hasKingInGame = kingIsInGame();
		heartKingOnTable = false;
		if (onTable != null && onTable.size() > 0) {
			for (int i = 0; i < onTable.size(); i++) {
				if (onTable.get(i).getCard().mColor == Color.HEART
						&& onTable.get(i).getCard().mValue == Value.KING) {
					heartKingOnTable = true;
				}
			}
		}

		return null;
	}

	/**
	 * Reads only the last card of the list, so it depends on the list's ordering and needs a
	 * non-empty list; true when that card's mSeq exceeds 11.
	 */
	private boolean hasAceOrKing(ArrayList<MazziSprite> playerCards) {
        return (playerCards.get(playerCards.size()-1).getCard().mSeq > 11);
	}

	private boolean hasQueen(ArrayList<MazziSprite> playerCards) {
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mValue == Value.QUEEN) {
				return true;
			}
		}
		return false;

	}

	/**
	 * True when no played heart has value KING.
	 */
	private boolean kingIsInGame() {
		for (int i = 0; i < playedCards.getPlayedHearts().size(); i++) {
			if (playedCards.getPlayedHearts().get(i).mValue == Value.KING) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the first queen of any suit in list order, or null.
	 */
	private MazziSprite getQueen(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mValue == Value.QUEEN) {
				return cards.get(i);
			}
		}
		return null;

	}

	/**
	 * Splits the seat's non-heart cards by suit. For each suit in dontHave whose not-played list
	 * is longer than the held cards, it compares them position by position with
	 * getCardNotPlayedArray. If any held mSeq exceeds the value at the same position, the last
	 * held card of that suit is returned. Example: held sequences 5 then 9 against a list starting
	 * 2, 5, 9, 13 give 5 > 2 at position 0, so the 9 is returned.
	 */
	private MazziSprite getColoredCardToOut(ArrayList<Color> dontHave, Player p) {
		// ARRANGE ALL
		ArrayList<MazziSprite> club = new ArrayList<>();
		ArrayList<MazziSprite> spade = new ArrayList<>();
		ArrayList<MazziSprite> diamond = new ArrayList<>();
		for (int i = 0; i < p.getCards().size(); i++) {
			switch (p.getCards().get(i).getCard().mColor) {
			case CLUB:
				club.add(p.getCards().get(i));
				break;
			case DIAMOND:
				diamond.add(p.getCards().get(i));
				break;
			case SPADE:
				spade.add(p.getCards().get(i));
				break;
			case HEART:
				break;
			}
		}

		// CHeck what other cards out
		PlayedCards pc = PlayedCards.getInstance();
		for (int i = 0; i < dontHave.size(); i++) {
			ArrayList<Integer> playedArrayList = null;
			ArrayList<MazziSprite> cv = null;
			switch (dontHave.get(i)) {
			case CLUB:
				playedArrayList = pc.getCardNotPlayedArray(dontHave.get(i));
				cv = club;
				break;
			case DIAMOND:
				playedArrayList = pc.getCardNotPlayedArray(dontHave.get(i));
				cv = diamond;
				break;
			case SPADE:
				playedArrayList = pc.getCardNotPlayedArray(dontHave.get(i));
				cv = spade;
				break;
			case HEART:
				break;
			default:
				break;

			}
			if (playedArrayList.size() - cv.size() > 0) {
				// some card gone
				if (cv.size() > playedArrayList.size()) {
					boolean toOut = false;
					for (int j = 0; j < playedArrayList.size(); j++) {
						if (cv.get(j).getCard().mSeq > playedArrayList.get(j)) {
							toOut = true;
						}
					}
					if (toOut) {
						return cv.get(cv.size() - 1);
					}
				} else {
					boolean toOut = false;
					for (int j = 0; j < cv.size(); j++) {
						if (cv.get(j).getCard().mSeq > playedArrayList.get(j)) {
							toOut = true;
						}
					}
					if (toOut) {
						return cv.get(cv.size() - 1);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the index of the first seat whose hasKing flag is set, scanning from seat 0, or -1
	 * when none is.
	 */
	private int getPlayerKingIndex(ArrayList<Player> allPlayers) {
		for (int i = 0; i < allPlayers.size(); i++) {
			if (allPlayers.get(i).hasKing) {
				return i;
			}
		}
		return -1;
	}

	private boolean hasHearts(ArrayList<MazziSprite> playerCards) {
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.HEART) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the highest heart by Card enum ordinal, skipping king, ace and queen; null when the
	 * hand holds no other heart.
	 */
	private MazziSprite getMaxHeartCard(ArrayList<MazziSprite> playerCards) {
		MazziSprite selected = null;
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.HEART
					&& playerCards.get(i).getCard().mValue != Value.KING
					&& playerCards.get(i).getCard().mValue != Value.ACE
					&& playerCards.get(i).getCard().mValue != Value.QUEEN) {
				if (selected == null) {
					selected = playerCards.get(i);
				} else {
					if (playerCards.get(i).getCard().ordinal() > selected.getCard().ordinal()) {
						selected = playerCards.get(i);
					}
				}
			}
		}
		return selected;
	}

	/**
	 * Same as getMaxHeartCard, except the heart queen can be chosen.
	 */
	private MazziSprite getMaxHeartCardNoKingNoAce(ArrayList<MazziSprite> playerCards) {
		MazziSprite selected = null;
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.HEART
					&& playerCards.get(i).getCard().mValue != Value.KING
					&& playerCards.get(i).getCard().mValue != Value.ACE) {
				if (selected == null) {
					selected = playerCards.get(i);
				} else {
					if (playerCards.get(i).getCard().ordinal() > selected.getCard().ordinal()) {
						selected = playerCards.get(i);
					}
				}
			}
		}
		return selected;
	}

	/**
	 * Returns the heart with the highest Card ordinal, or null when the hand has no hearts.
	 */
	private MazziSprite getAnyHeartCard(ArrayList<MazziSprite> playerCards) {
		MazziSprite selected = null;
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.HEART) {
				if (selected == null) {
					selected = playerCards.get(i);
				} else {
					if (playerCards.get(i).getCard().ordinal() > selected.getCard().ordinal()) {
						selected = playerCards.get(i);
					}
				}
			}
		}
		return selected;
	}

	/**
	 * Runs two passes over club, spade and diamond (index 1, hearts, is skipped), only for suits
	 * the opposite seat is marked out of. The first pass returns the first held card of such a
	 * suit when isSmallest accepts it. The second returns the first held card for which other
	 * hands hold more than one higher card of its suit.
	 */
	private MazziSprite getWhatPartnerNotHave(ArrayList<Player> allPlayers, int ind) {
		ArrayList<MazziSprite> pc;
		// FIRST RUN . CHECK WHAT THE BEST WAY TO SELECT
		for (int i = 0; i < 4; i++) {
			if (i != 1) {
				if (!allPlayers.get((2 + ind) % 4).getHasColors().get(i)) {
					// Partner dont have this one.
					pc = getCards(i, allPlayers.get(ind).getCards());
					boolean take = false;
					if (pc.size() > 0) {
						// ok All have at least two cards/The benefit is
						// removing one card fast.
						for (int j = 0; j < pc.size(); j++) {
							if (isSmallest(allPlayers, pc.get(0))) {
								take = true;
								break;
							}
							if (take)
								break;
						}
					}
					if (take) {
						return pc.get(0);// Take the smallest card
					}
				}
			}
		}
		// 2nd RUN. CHECK WHAT'S THE BEST SMALLEST
		for (int i = 0; i < 4; i++) {
			if (i != 1) {
				if (!allPlayers.get((2 + ind) % 4).getHasColors().get(i)) {
					// Partner dont have this one.
					pc = getCards(i, allPlayers.get(ind).getCards());
					if (pc.size() > 0) {
						for (int j = 0; j < pc.size(); j++) {
							if (hasHigher(pc.get(j).getCard(), 1, allPlayers, ind)) {
								return pc.get(j);
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Filters the hand by hasColors index (0 club, 1 heart, 2 spade, 3 diamond), keeping hand
	 * order.
	 */
	private ArrayList<MazziSprite> getCards(int i, ArrayList<MazziSprite> playerCards) {
		ArrayList<MazziSprite> ret = new ArrayList<>();
		for (int it = 0; it < playerCards.size(); it++) {
			switch (i) {
			case 0:
				if (playerCards.get(it).getCard().mColor == Color.CLUB) {
					ret.add(playerCards.get(it));
				}
				break;
			case 1:
				if (playerCards.get(it).getCard().mColor == Color.HEART) {
					ret.add(playerCards.get(it));
				}
				break;
			case 2:
				if (playerCards.get(it).getCard().mColor == Color.SPADE) {
					ret.add(playerCards.get(it));
				}
				break;
			case 3:
				if (playerCards.get(it).getCard().mColor == Color.DIAMOND) {
					ret.add(playerCards.get(it));
				}
				break;
			}
		}
		return ret;
	}

	/**
	 * Finds the shortest non-empty side suit and returns the last card of that suit in hand order.
	 * Only a strictly smaller count replaces the choice, so ties go to club, then spade, then
	 * diamond. Example: 3 clubs, 2 spades, 2 diamonds picks spades. Returns null when the hand
	 * holds only hearts.
	 */
	private MazziSprite getHighestCardMinCount(ArrayList<MazziSprite> playerCards) {

		int minCount = 0;
		MazziSprite card = null;
		int clubcount = 0;
		int spadecount = 0;
		int diamondCount = 0;
		Color selected = Color.CLUB;
		MazziSprite clubCard = null;
		MazziSprite spadeCard = null;
		MazziSprite diamondCard = null;
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.CLUB) {
				clubcount++;
				clubCard = playerCards.get(i);
			}
			if (playerCards.get(i).getCard().mColor == Color.DIAMOND) {
				diamondCount++;
				diamondCard = playerCards.get(i);
			}
			if (playerCards.get(i).getCard().mColor == Color.SPADE) {
				spadecount++;
				spadeCard = playerCards.get(i);
			}
		}
		if (clubcount > 0) {
			minCount = clubcount;
			card = clubCard;
		}
		if (spadecount < minCount || minCount == 0) {
			if (spadecount > 0) {
				minCount = spadecount;
				selected = Color.SPADE;
				card = spadeCard;
			}
		}
		if (diamondCount < minCount || minCount == 0) {
			if (diamondCount > 0) {
				minCount = diamondCount;
				selected = Color.DIAMOND;
				card = diamondCard;
			}
		}
		if (minCount == 0) {
			playerCards.get(0);
		}
		return card;
	}

	/**
	 * Played hearts plus hearts in the given hand; 13 means the two together account for the whole
	 * suit.
	 */
	int getHeartsCount(ArrayList<MazziSprite> playerCards) {
		int allCards = playedCards.getCardPlayedCount(Color.HEART);
		for (int i = 0; i < playerCards.size(); i++) {
			if (playerCards.get(i).getCard().mColor == Color.HEART) {
				allCards++;
			}
		}
		return allCards;
	}

	/**
	 * Uses the held cards of the given suit. None gives null, one gives that card, two give the
	 * second. With three or more, it walks down from the last held card and returns the first for
	 * which other hands hold more higher cards of the suit than this hand holds of it; holding 4,
	 * for example, needs at least 5 higher outside. Failing that, it compares positions with
	 * getCardNotPlayedArray and returns the first held card above its counterpart, and finally the
	 * last held card.
	 */
	private MazziSprite findWhatToPlay(Color what, ArrayList<Player> allPlayers, int ind) {
		ArrayList<MazziSprite> cards = new ArrayList<>();
		for (int i = 0; i < allPlayers.get(ind).getCards().size(); i++) {
			if (allPlayers.get(ind).getCards().get(i).getCard().mColor == what) {
				cards.add(allPlayers.get(ind).getCards().get(i));
			}
		}
		if (cards.size() == 0) {
			return null;
		} else if (cards.size() == 1) {
			return cards.get(0);
		} else if (cards.size() == 2) {
			return cards.get(1);
		} else {
			for (int i = cards.size() - 1; i >= 0; i--) {
				if (hasHigher(cards.get(i).getCard(), cards.size(), allPlayers, ind)) {
					return cards.get(i);
				}
			}
			// Remaining least from my cards
			ArrayList<Integer> playedList = PlayedCards.getInstance().getCardNotPlayedArray(what);
			if (playedList.size() - cards.size() > 0) {
				// some card gone
				if (cards.size() > playedList.size()) {
					for (int i = 0; i < playedList.size(); i++) {
						if (cards.get(i).getCard().mSeq > playedList.get(i)) {
							return cards.get(i);
						}
					}
				} else {
					for (int i = 0; i < cards.size(); i++) {
						if (cards.get(i).getCard().mSeq > playedList.get(i)) {
							return cards.get(i);
						}
					}
				}
			}
			return cards.get(cards.size() - 1);
		}
	}

	/**
	 * Discard choice for a seat that cannot follow, checked in this order: the heart king, a
	 * queen, the heart ace, a card with mSeq above 11, then a side-suit comparison.
	 */
	private MazziSprite getColoredCardToOut(Player p){
		// ARRANGE ALL
		ArrayList<MazziSprite> club = new ArrayList<>();
		ArrayList<MazziSprite> heart = new ArrayList<>();
		ArrayList<MazziSprite> spade = new ArrayList<>();
		ArrayList<MazziSprite> diamond = new ArrayList<>();
		ArrayList<MazziSprite> queens = new ArrayList<>();
		ArrayList<MazziSprite> highcard = new ArrayList<>();
		for (int i = 0; i < p.getCards().size(); i++) {
			switch (p.getCards().get(i).getCard().mColor) {
			case CLUB:
				club.add(p.getCards().get(i));
				break;
			case DIAMOND:
				diamond.add(p.getCards().get(i));
				break;
			case SPADE:
				spade.add(p.getCards().get(i));
				break;
			case HEART :
				heart.add(p.getCards().get(i));
			}
			if(p.getCards().get(i).getCard().mValue == Value.QUEEN){
				queens.add(p.getCards().get(i));
			}
			if(p.getCards().get(i).getCard().mSeq > 11){
				highcard.add(p.getCards().get(i));
			}
		}

		// CHeck what other cards out
		PlayedCards pc = PlayedCards.getInstance();
		// order in which the colors are checked
		ArrayList<Color> priority = new ArrayList<>();
		priority.add(Color.CLUB);	
		priority.add(Color.HEART);
		priority.add(Color.SPADE);
		priority.add(Color.DIAMOND);
		if(hasKing(p.getCards())){
			return getKing(p.getCards());
		}
		ArrayList<MazziSprite> selective = new ArrayList<>();
		// With several queens, left = 13 - held - played counts that suit's cards held elsewhere.
		// A queen whose suit is longer in hand than left, or longer than 3, is appended; any other
		// is put at the front, and the front one is returned. Example: a club queen with 2 clubs
		// held and 5 played gives left 6, so it goes ahead of a spade queen held with 5 spades.
		if(queens.size() > 1){
			for(int i=0;i<queens.size();i++){
				int size = 0; 
				int left = 0; 
				switch(queens.get(i).getCard().mColor){
				case CLUB:
					size = club.size();
					left = 13-size - pc.getCardPlayedCount(Color.CLUB);
					break;
				case DIAMOND:
					size = diamond.size();
					left = 13-size - pc.getCardPlayedCount(Color.DIAMOND);
					break;
				case SPADE:
					size = spade.size();
					left = 13-size - pc.getCardPlayedCount(Color.SPADE);
					break;
				case HEART:
					size = heart.size();
					left = 13-size - pc.getCardPlayedCount(Color.HEART);
					break;
				default:
					break;
				}
				if(size > left){
					// already laid 
					selective.add(selective.size(), queens.get(i));
				}else if(size > 3){
					selective.add(selective.size(), queens.get(i));
				}else{
					// keep to poach
					selective.add(0, queens.get(i));
				}
			}
			return selective.get(0);
		}else if(queens.size() == 1){
			return queens.get(0);
		}
		// check ace
		if(hasAce(p.getCards())){
			return getAce(p.getCards());
		}
		// A lone high card is returned outright. With several, the first one returned is one whose
		// suit is a singleton with cards still elsewhere, or whose suit has more cards elsewhere
		// than in hand.
		if(highcard.size() == 1){
			return highcard.get(0);
		}else if(highcard.size() > 1){
			for(int i=0;i<highcard.size();i++){
				int size = 0; 
				int left = 0; 
				switch(highcard.get(i).getCard().mColor){
				case CLUB:
					size = club.size();
					left = 13-size - pc.getCardPlayedCount(Color.CLUB);
					break;
				case DIAMOND:
					size = diamond.size();
					left = 13-size - pc.getCardPlayedCount(Color.DIAMOND);
					break;
				case SPADE:
					size = spade.size();
					left = 13-size - pc.getCardPlayedCount(Color.SPADE);
					break;
				case HEART:
					size = heart.size();
					left = 13-size - pc.getCardPlayedCount(Color.HEART);
					break;
				default:
					break;
				}
				if(size == 1 && left > 0){
					return highcard.get(i);
				}else if(left > size){
					return highcard.get(i);
				}
			}
		}
		// Walks club, heart, spade, diamond. Hearts get no list and are skipped by the null check;
		// for the other suits the same position comparison as the dontHave variant decides,
		// returning the last held card of the first suit that passes.
		for (int i = 0; i < priority.size(); i++) {
			ArrayList<Integer> playedArrayList = null;
			ArrayList<MazziSprite> cv = null;
			switch (priority.get(i)) {
			case CLUB:
				playedArrayList = pc.getCardNotPlayedArray(priority.get(i));
				cv = club;
				break;
			case DIAMOND:
				playedArrayList = pc.getCardNotPlayedArray(priority.get(i));
				cv = diamond;
				break;
			case SPADE:
				playedArrayList = pc.getCardNotPlayedArray(priority.get(i));
				cv = spade;
				break;
			case HEART:
				break;
			default:
				break;

			}
			if (cv != null) {
				if (playedArrayList.size() - cv.size() > 0) {
					// some card gone
					if (cv.size() > playedArrayList.size()) {
						boolean toOut = false;
						for (int j = 0; j < playedArrayList.size(); j++) {
							if (cv.get(j).getCard().mSeq > playedArrayList.get(j)) {
								toOut = true;
							}
						}
						if (toOut) {
							return cv.get(cv.size() - 1);
						}
					} else {
						boolean toOut = false;
						for (int j = 0; j < cv.size(); j++) {
							if (cv.get(j).getCard().mSeq > playedArrayList.get(j)) {
								toOut = true;
							}
						}
						if (toOut) {
							return cv.get(cv.size() - 1);
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Follows suit outside partnership. maxValue is the best led-suit mSeq on the table, and count
	 * is the number of held led-suit cards below it. With two or more below, the highest of those
	 * ducks; with exactly one, that card is played.
	 */
	private MazziSprite findWhatToAnswer(ArrayList<MazziSprite> onTable, ArrayList<Player> allPlayers, int ind) {
		ArrayList<MazziSprite> cards = new ArrayList<>();
		for (int i = 0; i < allPlayers.get(ind).getCards().size(); i++) {
			if (allPlayers.get(ind).getCards().get(i).getCard().mColor == onTable.get(0).getCard().mColor) {
				cards.add(allPlayers.get(ind).getCards().get(i));
			}
		}
		if (cards.size() == 0) {
			return null;
		} else if (cards.size() == 1) {
			return cards.get(0);
		} else {
			int maxValue = getMaxValue(onTable);
			int count = getMinCount(cards, maxValue);
			if (count > 1) {
				return getCardSmallerThanMax(cards, maxValue);
			} else {
				// gaps counts led-suit cards not recorded as played, and (gaps - held) / 2 is the
				// threshold passed to hasHigher. Example: 9 unplayed and 3 held gives 3, so a card
				// qualifies when other hands hold at least 4 higher.
				int gaps = 13
						- PlayedCards.getInstance().getCardPlayedCount(onTable.get(0).getCard().mColor);
				// No held card is below the table's best. With three down, the highest is played;
				// with two down, the highest is also played when the next seat is marked out of
				// the suit.
				if (count == 0) {
					if (onTable.size() == 3) {
						return cards.get(cards.size() - 1);
					} else if (onTable.size() == 2) {
						if (!isPlayerHasColor(allPlayers.get((ind + 1) % 4).getHasColors(),
								onTable.get(0).getCard().mColor)) {
							return cards.get(cards.size() - 1);
						}
						// If hasKing throw high card
						for (int i = cards.size() - 1; i > 0; i--) {
							if (hasHigher(cards.get(i).getCard(), (gaps - cards.size()) / 2, allPlayers,
									ind)) {
								return cards.get(i);
							}
						}
					} else {
						// If hasKing throw high card
						for (int i = cards.size() - 1; i > 0; i--) {
							if (hasHigher(cards.get(i).getCard(), (gaps - cards.size()) / 2, allPlayers,
									ind)) {
								return cards.get(i);
							}
						}
						// With one card down, the highest is played when both the next seat and
						// the opposite seat are marked out of the suit.
						if (!isPlayerHasColor(allPlayers.get((ind + 2) % 4).getHasColors(),
								onTable.get(0).getCard().mColor)
								&& !isPlayerHasColor(allPlayers.get((ind + 1) % 4).getHasColors(),
										onTable.get(0).getCard().mColor)) {
							return cards.get(cards.size() - 1);
						}
					}
				}
				if (count == 1) {
					// Check if partner can take
					return getCardSmallerThanMax(cards, maxValue);
				} else {
					for (int i = cards.size() - 1; i > 0; i--) {
						if (hasHigher(cards.get(i).getCard(), (gaps - cards.size()) / 2, allPlayers,
								ind)) {
							return cards.get(i);
						}
					}
					// Example: five held cards give index 5 / 2 = 2.
					return cards.get(cards.size() / 2); // middle one
				}

			}
		}

	}
	
	/**
	 * True only for the king of hearts, not kings of other suits.
	 */
	public boolean hasKing(ArrayList<MazziSprite> playerCards){
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.KING){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean hasQueenHeart(ArrayList<MazziSprite> playerCards){
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.QUEEN){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean hasQueenClub(ArrayList<MazziSprite> playerCards){
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.CLUB){
				if(playerCards.get(i).getCard().mValue == Value.QUEEN){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean hasQueenSpades(ArrayList<MazziSprite> playerCards){
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.SPADE){
				if(playerCards.get(i).getCard().mValue == Value.QUEEN){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean hasQueenDiamond(ArrayList<MazziSprite> playerCards){
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.DIAMOND){
				if(playerCards.get(i).getCard().mValue == Value.QUEEN){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks only for the heart ace.
	 */
	private boolean hasAce(ArrayList<MazziSprite> playerCards) {
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.ACE){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Returns the heart king element from the list itself, or null.
	 */
	private MazziSprite getKing(ArrayList<MazziSprite> playerCards) {
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.KING){
					return playerCards.get(i);
				}
			}
		}
		return null;
	}
	private MazziSprite getAce(ArrayList<MazziSprite> playerCards) {
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.ACE){
					return playerCards.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Maps a suit to its hasColors index (club 0, heart 1, spade 2, diamond 3) and returns that
	 * entry.
	 */
	private boolean isPlayerHasColor(ArrayList<Boolean> hasColors, Color mColor) {
		switch(mColor){
		case CLUB:
			return hasColors.get(0);
		case HEART:
			return hasColors.get(1);
		case DIAMOND:
			return hasColors.get(3);
		case SPADE:
			return hasColors.get(2);
		default:
			return false;
		
		}
	}

	/**
	 * Scans from the end, so it returns the last card in list order whose mSeq is below maxValue,
	 * or null.
	 */
	private MazziSprite getCardSmallerThanMax(ArrayList<MazziSprite> cards, int maxValue) {
		for(int i=cards.size()-1;i>=0;i--){
			if(cards.get(i).getCard().mSeq < maxValue){
				return cards.get(i);
			}
		}
		return null;
	}

	/**
	 * Counts held cards that could go under the table's best card.
	 */
	private int getMinCount(ArrayList<MazziSprite> cards, int maxValue) {
		int count = 0;
		for(int i=0;i<cards.size();i++){
			if(cards.get(i).getCard().mSeq < maxValue){
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the best led-suit mSeq on the table, ignoring off-suit cards. Example: lead 7, an
	 * off-suit 12 and a 9 of the led suit give 9.
	 */
	private int getMaxValue(ArrayList<MazziSprite> onTable) {
		int ret = onTable.get(0).getCard().mSeq;
		for(int i=1;i<onTable.size();i++){
			if(onTable.get(i).getCard().mColor == onTable.get(0).getCard().mColor){
				if(onTable.get(i).getCard().mSeq > ret){
					ret = onTable.get(i).getCard().mSeq;
				}
			}
		}
		return ret;
	}

	/**
	 * Counts cards of the same suit with a larger mSeq in every other seat's hand, reading those
	 * hands directly, and returns whether that count exceeds gap.
	 */
	private boolean hasHigher(Card mMyCard, int gap, ArrayList<Player> allPlayers, int ind) {
		int higher = 0;
		// Remove all taked/All players cards this suite.
		// Check if number is higher than gaps.
		int cards = PlayedCards.getInstance().getCardPlayedCount(mMyCard.mColor);
		for(int i=0;i<allPlayers.size();i++){
			if(i != ind){
				for(int j=0;j<allPlayers.get(i).getCards().size();j++){
					if(allPlayers.get(i).getCards().get(j).getCard().mColor == mMyCard.mColor){
						if(allPlayers.get(i).getCards().get(j).getCard().mSeq > mMyCard.mSeq){
							higher++;
						}
					}
				}
			}
		}
		return higher > gap;

	}

	/**
	 * With duplication enabled, decides which of the heart king and the four queens to expose from
	 * suit lengths, and records each choice on the player (setHasKing, and hasQueens at the suit's
	 * index). Otherwise it returns an empty list.
	 */
	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		ArrayList<MazziSprite> ret = new ArrayList<>();
		ArrayList<MazziSprite> playerCards = player.getCards();
		if (Options.getInstance().isAllowDuplication()) {
			
			boolean queenSpade = false;
			boolean queenHeart = false;
			boolean king = false;
			boolean aceHeart = false;
			boolean queenClub = false;
			boolean queenDiamond = false;
			int heart = 0;
			int spade = 0;
			int club = 0;
			int diamond = 0;
			
			MazziSprite queenSpadeI = null;
			MazziSprite queenHeartI = null;
			MazziSprite kingI = null;
			MazziSprite aceHeartI = null;
			MazziSprite queenClubI = null;
			MazziSprite queenDiamondI = null;
			for(int i=0;i<playerCards.size();i++){
				if(playerCards.get(i).getCard().mColor == Color.HEART){
					heart++;
					if(playerCards.get(i).getCard().mValue == Value.QUEEN){
						queenHeart = true;
						queenHeartI = playerCards.get(i);
					}
					if(playerCards.get(i).getCard().mValue == Value.KING){
						king = true;
						kingI =  playerCards.get(i);
					}
					if(playerCards.get(i).getCard().mValue == Value.ACE){
						aceHeart = true;
						aceHeartI = playerCards.get(i);
					}
				}
				if(playerCards.get(i).getCard().mColor == Color.CLUB){
					club++;
					if(playerCards.get(i).getCard().mValue == Value.QUEEN){
						queenClub = true;
						queenClubI = playerCards.get(i);
					}
				}
				if(playerCards.get(i).getCard().mColor == Color.DIAMOND){
					diamond++;
					if(playerCards.get(i).getCard().mValue == Value.QUEEN){
						queenDiamond = true;
						queenDiamondI = playerCards.get(i);
					}
				}
				if(playerCards.get(i).getCard().mColor == Color.SPADE){
					spade++;
					if(playerCards.get(i).getCard().mValue == Value.QUEEN){
						queenSpade = true;
						queenSpadeI = playerCards.get(i);
					}
				}
			}
			// start to know the duplicate
			if(heart > 4 && king){
				ret = new ArrayList<>();
				ret.add(kingI);
				player.setHasKing(true);
			}
			if(heart == 4 && king && (club <2 || diamond<2|| spade<2)){
				ret = new ArrayList<>();
				ret.add(kingI);
				player.setHasKing(true);
			}
			if(heart == 3 && king && (club ==0 || diamond==0|| spade==0)){
				ret = new ArrayList<>();
				ret.add(kingI);
				player.setHasKing(true);
			}
			if(heart > 4 && queenHeart){
				ret.add(queenHeartI);
				player.getHasQueens().set(1, true);
			}
			// With exactly 4 hearts, the heart queen is exposed only if king and ace are not both
			// held; with 3 hearts, only if neither is held.
			if(heart == 4 && queenHeart && (!king || !aceHeart) && (club <2 || diamond<2|| spade<2)){
				ret.add(queenHeartI);
				player.getHasQueens().set(1, true);
			}
			if(heart == 3 && queenHeart && !king && !aceHeart && (club ==0 || diamond==0|| spade==0)){
				ret.add(queenHeartI);
				player.getHasQueens().set(1, true);
			}
			// The spade, club and diamond queens follow the same length rules, with hearts counted
			// among the other suits.
			if(spade > 4 && queenSpade){
				ret.add(queenSpadeI);
				player.getHasQueens().set(2, true);
			}
			if(spade == 4 && queenSpade && (club <2 || diamond<2|| heart<2)){
				ret.add(queenSpadeI);
				player.getHasQueens().set(2, true);
			}
			if(spade == 3 && queenSpade && (club ==0 || diamond==0|| heart==0)){
				ret.add(queenSpadeI);
				player.getHasQueens().set(2, true);
			}
			if(club > 4 && queenClub){
				player.getHasQueens().set(0, true);
				ret.add(queenClubI);
			}
			if(club == 4 && queenClub && (heart <2 || diamond<2|| spade<2)){
				ret.add(queenClubI);
				player.getHasQueens().set(0, true);
			}
			if(club == 3 && queenClub && (heart ==0 || diamond==0|| spade==0)){
				ret.add(queenClubI);
				player.getHasQueens().set(0, true);
			}
			if(diamond > 4 && queenDiamond){
				ret.add(queenDiamondI);
				player.getHasQueens().set(3, true);
			}
			if(diamond == 4 && queenDiamond && (club <2 || heart<2|| spade<2)){
				ret.add(queenDiamondI);
				player.getHasQueens().set(3, true);
			}
			if(diamond == 3 && queenDiamond && (club ==0 || heart==0|| spade==0)){
				ret.add(queenDiamondI);
				player.getHasQueens().set(3, true);
			}
		}
		return ret;
		
		
	}

	/**
	 * Checks every table position except index size-2 for the heart ace, and only when at least
	 * two cards are down.
	 */
	private boolean isAceDownNotPartner(ArrayList<MazziSprite> onTable) {
		for(int i=0;i<onTable.size();i++){
			if(onTable.size() > 1  && i!= onTable.size()-2){
				if(onTable.get(i).getCard().mColor == Color.HEART){
					if(onTable.get(i).getCard().mValue == Value.ACE){
						return true;
					}
				}
			}
		}
		return false;
	}

	private MazziSprite getHeartAce(ArrayList<MazziSprite> playerCards) {
		for(int i=0;i<playerCards.size();i++){
			if(playerCards.get(i).getCard().mColor == Color.HEART){
				if(playerCards.get(i).getCard().mValue == Value.ACE){
					return playerCards.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Returns the last card of the suit in list order, or null.
	 */
	private MazziSprite getLargestCardType(ArrayList<MazziSprite> playerCards, Color mColor) {
		for(int i=playerCards.size()-1;i>=0;i--){
			if(playerCards.get(i).getCard().mColor == mColor){
				return playerCards.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Returns the last card of the suit with mSeq below 11, or null.
	 */
	private MazziSprite getLargestCardTypetillJACK(ArrayList<MazziSprite> playerCards, Color mColor) {
		for(int i=playerCards.size()-1;i>=0;i--){
			if(playerCards.get(i).getCard().mColor == mColor){
				if(playerCards.get(i).getCard().mSeq<11){
					return playerCards.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the last card of the suit whose mSeq is not 11, or null.
	 */
	private MazziSprite getLargestCardTypeNotQueen(ArrayList<MazziSprite> playerCards, Color mColor) {
		for(int i=playerCards.size()-1;i>=0;i--){
			if(playerCards.get(i).getCard().mColor == mColor){
				if(playerCards.get(i).getCard().mSeq !=11){
					return playerCards.get(i);
				}
			}
		}
		return null;
	}
	/**
	 * Needs a non-empty table. With two down, true when the second card beats the lead in suit or
	 * isSmallest accepts the lead. With three down, true when the second is off-suit, is lower
	 * than the lead, or is beaten in suit by the third. With one down, true when isHighest accepts
	 * the lead or the opposite seat is marked out of the led suit.
	 */
	private boolean partnerIsNotHighestOrDontHave(ArrayList<MazziSprite> onTable,
			ArrayList<Player> allPlayers, int ind) {
		if(onTable.size() > 1){
			if(onTable.size() == 2){
				if(onTable.get(0).getCard().mColor == onTable.get(1).getCard().mColor){
					if(onTable.get(0).getCard().mSeq < onTable.get(1).getCard().mSeq){
						return true;
					}
				}
				if(isSmallest(allPlayers, onTable.get(0))){
					return true;
				}
			}else if(onTable.get(0).getCard().mColor != onTable.get(1).getCard().mColor){
					return true; // no one has suit.
			}else if(onTable.get(0).getCard().mColor == onTable.get(1).getCard().mColor){
				if(onTable.get(0).getCard().mSeq > onTable.get(1).getCard().mSeq){
					return true; // I dont care whats left.
				}
				if(onTable.get(2).getCard().mColor == onTable.get(1).getCard().mColor){
					if(onTable.get(2).getCard().mSeq > onTable.get(1).getCard().mSeq){
						return true;
					}
				}
			}
		}else{
			if(isHighest(allPlayers, onTable.get(0))){	
				return true;
			}
			int colorIndex = 0;
			switch(onTable.get(0).getCard().mColor){
			case CLUB:
				colorIndex = 0;
				break;
			case DIAMOND:
				colorIndex = 3;
				break;
			case SPADE:
				colorIndex = 2;
				break;
			case HEART:
				colorIndex = 1;
				break;
			}
			if(!(allPlayers.get((ind + 2)%4).getHasColors().get(colorIndex))){
				return true;
			}
		}
		return false;
	}

	@Override
	public MazziSprite getBestCard(ArrayList<Player> allPlayers) {
		return null;
	}

	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		return 0;
	}

	@Override
	public boolean isFresh(ArrayList<MazziSprite> cards) {
		return false;
	}

}
