/*
 * Picks a card for the seat at nextPlayer in the king-of-hearts round and scores hands for that
 * round. It uses one decision tree when Options reports partnership play and a parallel one
 * otherwise, and each tree splits into leading a trick and answering one. The code treats seats as
 * 0 to 3 with the partner two seats on, so the card at index k of the table list came from seat
 * nextPlayer - size + k. The branches read and update per-player state: the hasKing flag and the
 * four-entry getHasColors list, indexed club 0, heart 1, spade 2, diamond 3. They also ask the
 * PlayedCards singleton for played counts and unplayed ranks, and small helpers below locate
 * hearts, the king and ace of hearts, and cards by suit. getGameValue, getBasicKing, isFresh and
 * duplicateCards judge a hand by its heart count and whether it holds the king of hearts.
 */
package com.ralnolix.trix;

import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

public class KingPartners extends GameOrder {

	/**
	 * Shared PlayedCards singleton, read by getHeartsCount and by the follow-suit branches for how
	 * many cards of a suit have been played.
	 */
	PlayedCards playedCards = PlayedCards.getInstance();
	
	
	/**
	 * This overload has no strategy and always returns null; the four-argument overload below does
	 * the work.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}

	/**
	 * Reads only the first 13 cards, so a shorter list throws. It returns 150 for the king of
	 * hearts with 5 or more hearts, 75 with exactly 4, -75 with 3 or fewer, and 0 without that
	 * king. Example: the king plus four other hearts makes 5 hearts, so the result is 150.
	 */
	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		int countHearts = 0;
		boolean hasKing = false;
		for (int i = 0; i < 13; i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				countHearts++;
				if (cards.get(i).getCard().mColor == Color.HEART
						&& cards.get(i).getCard().mValue == Value.KING) {
					hasKing = true;
				}
			}
		}

		if (countHearts > 4 && hasKing) {
			return 150;
		} else if (countHearts > 3 && hasKing) {
			return 75;
		} else if (hasKing) {
			return -75;
		}
		return 0;
	}

	/**
	 * Counts the hearts and marks the king of hearts, like getGameValue but static.
	 * It needs at least 13 cards, and the thresholds match getGameValue.
	 */
	public static int getBasicKing(ArrayList<MazziSprite> cards) {
		int countHearts = 0;
		boolean hasKing = false;
		for (int i = 0; i < 13; i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				countHearts++;
				if (cards.get(i).getCard() == Card.HEART_KING) {
					hasKing = true;
				}
			}
		}

		if (countHearts > 4 && hasKing) {
			return 150;
		} else if (countHearts > 3 && hasKing) {
			return 75;
		} else if (hasKing) {
			return -75;
		}
		return 0;
	}

	/**
	 * cardPlayed holds the cards already on the table in play order, and null or empty means this
	 * seat leads. The unchecked cast assumes played is that list. The method returns a card from
	 * seat nextPlayer's hand and records deductions on the way: the hasKing flag when leading with
	 * the king, and void flags in getHasColors when the seat cannot follow.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int nextPlayer,
			ArrayList<Integer> lastCycle, Object played) {

		ArrayList<MazziSprite> myCards = players.get(nextPlayer).getCards();
		ArrayList<MazziSprite> cardPlayed = (ArrayList<MazziSprite>) played;
		Options options = Options.getInstance();
		Log.d("Trix_Debug", "//////////////////////////////");
		Log.d("Trix_Debug", "heart king");
		if (options.isPartnership()) {
			Log.d("Trix_Debug", "king partnership");
			if (cardPlayed == null || cardPlayed.isEmpty()) {
				Log.d("Trix_Debug", "what to play");
				if (hasKing(myCards)) {
					Log.d("Trix_Debug", "has king");
					// Setting the flag is what later isHasKing checks on seat (nextPlayer + 2) % 4
					// rely on when the partner decides.
					players.get(nextPlayer).setHasKing(true);
					// Every other heart is already out, so a non-heart lead is taken from
					// getMaxCardOrdinalNotHasSmallest instead of the shortest-suit card.
					if (getHeartsCount(myCards) == 13) {
						Log.d("Trix_Debug", "not hearts rest get card no smallest");
						return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
						
					} else {
						Log.d("Trix_Debug", "get highest card min count");

						// getHighestCardMinCount returns null when no club, spade or diamond is
						// held, so the first card of the hand is led instead.
						MazziSprite card = getHighestCardMinCount(myCards);
						if (card == null) {
							Log.d("Trix_Debug", "get fisrt card");
							return (myCards.get(0));
						} else {
							return card;
						}
						
					}

				} else if (players.get((nextPlayer + 2) % 4).isHasKing()) {
					Log.d("Trix_Debug", "partner has king");
					// Tries, in order, a side suit the partner is flagged void in, then the suit
					// getMaxRest names, then the generic fallback.
					MazziSprite card = getWhatPartnerNotHave(players,
							nextPlayer);
					Log.d("Trix_Debug", "what partner dont have");
					if (card != null) {

						return card;
					} else {
						Color maxRest = getMaxRest(players.get(nextPlayer)
								.getCards());
						Log.d("Trix_Debug", "get max rest");
						card = findWhatToPlay(maxRest, players, nextPlayer);
						Log.d("Trix_Debug", "find what to play");
						if (card != null) {
							return card;
						} else {
							Log.d("Trix_Debug", "max  card has no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
							
						}
					}

				} else if (!(players.get(nextPlayer).getCards().size() >= 10)
						&& hasKing(players.get((nextPlayer + 2) % 4)
								.getCards())) {
					// Unlike the previous branch, this one reads the partner's real hand instead
					// of the hasKing flag, and only once this seat holds fewer than 10 cards.
					Log.d("Trix_Debug", "cards< 10 & partner has king");

					MazziSprite card = getWhatPartnerNotHave(players,
							nextPlayer);
					Log.d("Trix_Debug", "get what partner dont have");
					if (card != null) {

						return card;
					} else {
						Color maxRest = getMaxRest(players.get(nextPlayer)
								.getCards());
						Log.d("Trix_Debug", "get max rest");
						card = findWhatToPlay(maxRest, players, nextPlayer);
						Log.d("Trix_Debug", "find what to play");
						if (card != null) {

							return card;
						} else {
							Log.d("Trix_Debug", "get card no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
							
						}
					}

				} else {

					// Reached when this seat lacks the king, the partner is not flagged, and
					// either the hand still has 10 or more cards or the partner's hand lacks the
					// king.
					Log.d("Trix_Debug", "king with enimes or cards size >=10");

					if (hasAce(myCards)) {

						Log.d("Trix_Debug", "has ace");

						// With the ace of hearts held, the lead comes from the shortest side suit
						// first, then the highest heart below king and ace, then any heart.
						MazziSprite card = getHighestCardMinCount(myCards);
						Log.d("Trix_Debug", "highest min count");

						if (card == null) {

							card = getMaxHeartCard(myCards);
							Log.d("Trix_Debug", "max heart card");

							if (card == null) {
								Log.d("Trix_Debug", "any hearts card");

								card = getAnyHeartCard(myCards);

							}

						}
						return card;
					} else if (hasHearts(myCards)) {

						Log.d("Trix_Debug", "has hearts");

						MazziSprite card = getMaxHeartCard(myCards);
						Log.d("Trix_Debug", "max heart card");

						if (card == null) {

							Log.d("Trix_Debug", "get any heart card");

							card = getAnyHeartCard(myCards);
						}
						return card;

					} else {

						Log.d("Trix_Debug", "dont have hearts");

						// Leading with no hearts in hand proves this seat void in hearts, which is
						// index 1.
						players.get(nextPlayer).getHasColors()
								.set(1, false);
						int index = getPlayerKingIndex(players);
						Log.d("Trix_Debug", "get king index");

						if (index > -1) {
							Log.d("Trix_Debug", "got king index");

							// Collects the colours the flagged king holder lacks and asks
							// getColoredCardToOut for a card of one of them; if no seat is
							// flagged, index is -1 and this step is skipped.
							ArrayList<Color> col = getWhatPlayerDontHave(players
									.get(index));
							Log.d("Trix_Debug",
									"get king player what dont have");

							MazziSprite card = getColoredCardToOut(col,
									players.get(nextPlayer));
							Log.d("Trix_Debug", "get color card to out");

							if (card != null) {
								return card;
							}
						}
						// When no such card exists, the suit from getMaxGap is tried with
						// findWhatToPlay before the generic fallback.
						Color gap = getMaxGap(players, nextPlayer);
						Log.d("Trix_Debug", "get max gap");

						MazziSprite card = findWhatToPlay(gap, players,
								nextPlayer);
						Log.d("Trix_Debug", "find what to play");

						if (card != null) {
							return card;
						} else {
							Log.d("Trix_Debug", "get card no smallest");

							return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
							
						}

					}

				}

			} else {

				Log.d("Trix_Debug",
						"what to answer: " + Integer.toString(cardPlayed.size()));
				if (cardPlayed.get(0).getCard().mColor == Color.HEART) {
					Log.d("Trix_Debug", "played hears");

					if (hasHearts(myCards)) {
						Log.d("Trix_Debug", "has hearts");
						if (hasKing(myCards)) {
							Log.d("Trix_Debug", "has king");

							// With exactly two cards down, index 0 is the partner's card, so the
							// king is played on an ace lead only when someone other than the
							// partner led it. Example: with three cards down and the ace at index
							// 0, the king is played.
							if (cardPlayed.size() != 2
									&& cardPlayed.get(0).getCard().mValue == Value.ACE) {
								Log.d("Trix_Debug",
										"first card is ace and not partner");
								return (getKing(myCards));
							} else if (isAceDownNotPartner(cardPlayed)) {
								Log.d("Trix_Debug", "ace down not partner");
								return (getKing(myCards));
							} else {

								// Keeps the king otherwise: the highest heart below king and ace
								// first, then the ace, and the king only when it is the last
								// heart.
								MazziSprite card = getMaxHeartCard(myCards);
								Log.d("Trix_Debug", "get max heat card");

								if (card == null) {

									card = getHeartAce(myCards);
									Log.d("Trix_Debug", "if has ace");

									if (card == null) {
										Log.d("Trix_Debug", "get king");

										card = getKing(myCards);
									}
								}
								return card;
							}
						} else {
							Log.d("Trix_Debug", "dont have king");

							// A size of 3 means this seat plays last in the trick.
							if ((cardPlayed.size() == 3) && hasAce(myCards)) {
								Log.d("Trix_Debug", "last player and has ace");

								// Taken only when this seat plays last and none of the three cards
								// on the table is the king of hearts.
								if (!(cardPlayed.get(0).getCard() == Card.HEART_KING || cardPlayed
										.get(1).getCard() == Card.HEART_KING || cardPlayed
										.get(2).getCard() == Card.HEART_KING)) {
									MazziSprite card = getAce(myCards);
									Log.d("Trix_Debug", "get ace");

									if (card != null) {
										return card;
									} else {
										card = getMaxHeartCard(myCards);
										Log.d("Trix_Debug", "get max heart card");

										if (card == null) {
											Log.d("Trix_Debug", "any heart card");

											card = getAnyHeartCard(myCards);

										}
										return card;
									}

								} else {

									Log.d("Trix_Debug", "king down");

									MazziSprite card = getMaxHeartCard(myCards);
									Log.d("Trix_Debug", "max heart card");

									if (card == null) {
										Log.d("Trix_Debug", "get ace");

										card = getAce(myCards);
									}

									return card;
								}
							} else {
								Log.d("Trix_Debug", "not the last or has ace");

								boolean hasKingDuplicate = false;
								// hasKingDuplicate becomes true if any seat that already played this trick is
								// flagged as the king holder.
								for (int i = 1; i <= cardPlayed.size(); i++) {
									// Offsets 1 to size step back over the seats that already
									// played, and the +4 keeps the modulus non-negative.
									if (players.get((nextPlayer - i + 4) % 4)
											.isHasKing()) {
										Log.d("Trix_Debug",
												"king duplicated gone");
										hasKingDuplicate = true;
									}

								}
								// hasAce tests for the ace of hearts, and getAce returns that same
								// card.
								if (hasKingDuplicate && hasAce(myCards)) {
									Log.d("Trix_Debug", "has ace");
									return getAce(myCards);
								} else if (players.get((nextPlayer + 2) % 4)
										.isHasKing() && hasAce(myCards)) {
									Log.d("Trix_Debug",
											"partner has king, get ace");

									return getAce(myCards);

								} else {
									// Checks whether the king of hearts is already among the cards
									// on the table.
									boolean isKingDown = false;
									for (int i = 0; i < cardPlayed.size(); i++) {
										if (cardPlayed.get(i).getCard().mColor == Color.HEART
												&& cardPlayed.get(i).getCard().mValue == Value.KING) {

											isKingDown = true;
										}
									}

									if (isKingDown) {
										Log.d("Trix_Debug", "king down");
										MazziSprite card = getMaxHeartCard(myCards);
										Log.d("Trix_Debug",
												"get max heart card");

										if (card == null) {
											Log.d("Trix_Debug",
													"any heart card");

											card = getAnyHeartCard(myCards);

										}
										return card;

									} else {
										boolean dontHaveHeart = false;
										// Same seat walk as the non-partnership branch: offsets 1
										// .. 3 - size from nextPlayer, the seats after this one.
										for (int i = cardPlayed.size() + 1; i < 4; i++) {
											// Example: nextPlayer 0 with one card down checks
											// seats 1 and 2; with three cards down the loop does
											// not run and dontHaveHeart stays false.
											if (!players.get(
													(i + 4 + nextPlayer - cardPlayed
															.size()) % 4)
													.getHasColors().get(1)) {

												dontHaveHeart = true;
											}
										}
										if (dontHaveHeart) {
											Log.d("Trix_Debug",
													"next dont have heart");
											MazziSprite card = getAce(myCards);
											Log.d("Trix_Debug",
													"get ace, if have");
											if (card != null) {
												return card;
											} else {
												card = getMaxHeartCard(myCards);
												Log.d("Trix_Debug",
														"max heart card");
												if (card == null) {
													Log.d("Trix_Debug",
															"any heart card");
													card = getAnyHeartCard(myCards);

												}
											}
											return card;

										} else {

											// This seat has hearts but no king here, so
											// getMaxHeartCard returns null only when the ace is
											// its only heart, and the ace is played.
											MazziSprite card = getMaxHeartCard(myCards);
											Log.d("Trix_Debug",
													"max heart card");
											if (card == null) {
												Log.d("Trix_Debug", "get ace");

												card = getHeartAce(myCards);
											}
											return card;

										}

									}

								}
							}
						}
					} else {
						Log.d("Trix_Debug", "dont have hearts");
						// Cannot follow a heart lead, so heart index 1 is marked void.
						players.get(nextPlayer).getHasColors()
								.set(1, false);
						int index = getPlayerKingIndex(players);
						Log.d("Trix_Debug", "get king player index");

						if (index > -1) {
							Log.d("Trix_Debug", "got player king index ");

							// Unlike the leading branch, this uses getWhatPlayerHave for the
							// flagged king holder's colours.
							ArrayList<Color> col = getWhatPlayerHave(players
									.get(index));
							Log.d("Trix_Debug", "what king player dont have");

							MazziSprite card = getColoredCardToOut(col,
									players.get(nextPlayer));
							Log.d("Trix_Debug", "colored to out");

							if (card != null) {
								return card;
							}
						}
						Log.d("Trix_Debug", "max card has no smallest");

						return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
						
					}
				} else {

					Log.d("Trix_Debug", "first card not hearts");
					if (!hasCardsType(
							myCards, cardPlayed.get(0).getCard().mColor)) {
						Log.d("Trix_Debug",
								"dont have from played color");
						// Records the void in the led suit: club index 0, diamond 3, spade 2. This
						// branch runs only on a non-heart lead, so the HEART case does nothing.
						switch (cardPlayed.get(0).getCard().mColor) {
						case HEART:
							break;
						case CLUB:
							players.get(nextPlayer).getHasColors()
									.set(0, false);
							break;
						case DIAMOND:
							players.get(nextPlayer).getHasColors()
									.set(3, false);
							break;
						case SPADE:
							players.get(nextPlayer).getHasColors()
									.set(2, false);
							break;

						}
						if (hasKing(myCards)) {
							Log.d("Trix_Debug", "has king");

							// The king is discarded when partnerIsNotHighestOrDontHave returns
							// true; otherwise a card from the shortest side suit goes, or the
							// generic fallback.
							if (partnerIsNotHighestOrDontHave(cardPlayed,
									players, nextPlayer)) {
								Log.d("Trix_Debug",
										"partner is not highest or dont have, get king");

								return (getKing(myCards));
							} else {
								Log.d("Trix_Debug", "max card has no smallest");

								MazziSprite card = getHighestCardMinCount(myCards);
								if (card == null) {
									return  getMaxCardOrdinalNotHasSmallest(players, nextPlayer);

								} else {
									return card;
								}
							}
						} else if (hasAce(myCards)) {
							Log.d("Trix_Debug", "has ace");

							// hasAce tests the ace of hearts, so the heart ace is discarded here.
							return (getHeartAce(myCards));

						} else {
							int index = getPlayerKingIndex(players);
							Log.d("Trix_Debug", "get player king index");

							if (index > -1) {
								ArrayList<Color> col = getWhatPlayerDontHave(players
										.get(index));
								Log.d("Trix_Debug", "what player king dont have");

								MazziSprite card = getColoredCardToOut(col,
										players.get(nextPlayer));
								Log.d("Trix_Debug", "color to out");

								if (card != null) {

									return card;
								}
							}
							Log.d("Trix_Debug", "max card has no smallest");

							return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
							
						}

					} else {
						Log.d("Trix_Debug", "have from played cards");

						boolean isKingDown = false;
						for (int i = 0; i < cardPlayed.size(); i++) {
							if (cardPlayed.get(i).getCard().mColor == Color.HEART
									&& cardPlayed.get(i).getCard().mValue == Value.KING) {

								isKingDown = true;
							}
						}

						MazziSprite card = null;

						if (isKingDown) {
							Log.d("Trix_Debug", "king down");
							card = getSmallerThanHighest(
									myCards,
									cardPlayed.get(0).getCard().mColor, cardPlayed);
							Log.d("Trix_Debug", "get smaller than highest");
						} else {
							Log.d("Trix_Debug", "king not down");
							PlayedCards.getInstance();
							// rest is 13 minus the count PlayedCards reports for the led suit, and
							// rest - myCount is how many of those are not in this hand. Example: 4
							// reported and 3 held gives 9 - 3 = 6, which is over 3, so the largest
							// card of the suit is played.
							int rest = 13 - playedCards
									.getCardPlayedCount(cardPlayed.get(0)
											.getCard().mColor);
							int myCount = 0;
							for (int i = 0; i < myCards.size(); i++) {
								if (myCards.get(i).getCard().mColor == cardPlayed
										.get(0).getCard().mColor) {
									myCount++;
								}
							}
							if (rest - myCount > 3) {
								Log.d("Trix_Debug", "rest more than 3");
								// getLargestCardType returns the last card of that suit in hand
								// order.
								card = getLargestCardType(
										myCards,
										cardPlayed.get(0).getCard().mColor);
								Log.d("Trix_Debug", "largest card type");
							} else {
								Log.d("Trix_Debug", "rest less or equal three");
								card = getSmallerThanHighest(
										myCards,
										cardPlayed.get(0).getCard().mColor, cardPlayed);
								Log.d("Trix_Debug", "get smaller than highest");
							}
						}
						if (card != null) {
							return card;
						} else {
							// Fallback when the helpers return null: the first card of the led
							// suit in hand order.
							for (int i = 0; i < myCards.size(); i++) {
								if (myCards.get(i).getCard().mColor == cardPlayed
										.get(0).getCard().mColor) {
									Log.d("Trix_Debug", "get smaller card from the color played");

									return myCards.get(i);
								}

							}
						}
					}

				}
			}
		} else {
			// Solo play follows the same shape as the partnership tree but without partner checks.
			if (cardPlayed == null || cardPlayed.size() == 0) {

				if (hasKing(myCards)) {
					// Sets the field directly, which has the same role as setHasKing in the
					// partnership branch.
					players.get(nextPlayer).hasKing = true;
					if (getHeartsCount(myCards) == 13) {
						return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
						
					} else {

						MazziSprite card = getHighestCardMinCount(myCards);
						if (card == null) {
							return (myCards.get(0));
						} else {
							return card;
						}

					}

				} else if (hasAce(myCards)) {

					MazziSprite card = getHighestCardMinCount(myCards);
					if (card == null) {

						card = getMaxHeartCard(myCards);
						if (card == null) {

							card = getAnyHeartCard(myCards);
						}

					}
					return card;

				} else if (hasHearts(myCards)) {
					MazziSprite card = getMaxHeartCard(myCards);

					if (card == null) {
						card = getAnyHeartCard(myCards);
					}
					return card;

				} else {

					players.get(nextPlayer).getHasColors()
							.set(1, false);
					int index = getPlayerKingIndex(players);

					if (index > -1) {

						ArrayList<Color> col = getWhatPlayerDontHave(players
								.get(index));
						MazziSprite card = getColoredCardToOut(col,
								players.get(nextPlayer));

						if (card != null) {
							return card;
						}
					}
					Color gap = getMaxGap(players, nextPlayer);
					MazziSprite card = findWhatToPlay(gap, players,
							nextPlayer);
					if (card != null) {
						return card;
					} else {

						return getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
						
					}

				}

			} else {
				if (cardPlayed.get(0).getCard().mColor == Color.HEART) {

					if (hasHearts(myCards)) {
						if (hasKing(myCards)) {

							// Any ace of hearts on the table releases the king here, including one
							// from the seat two back.
							if (isAceDown(cardPlayed)) {
								return (getKing(myCards));
							} else {

								MazziSprite card = getMaxHeartCard(myCards);
								if (card == null) {

									card = getHeartAce(myCards);
									if (card == null) {
										card = getKing(myCards);
									}
								}
								return card;
							}
						} else {

							if ((cardPlayed.size() == 3) && hasAce(myCards)) {

								if (!(cardPlayed.get(0).getCard()
										== Card.HEART_KING || cardPlayed
										.get(1).getCard() == Card.HEART_KING || cardPlayed
										.get(2).getCard() == Card.HEART_KING)) {
									MazziSprite card = getAce(myCards);
									if (card != null) {
										return card;
									} else {
										card = getMaxHeartCard(myCards);
										if (card == null) {
											card = getAnyHeartCard(myCards);

										}
										return card;
									}

								} else {

									MazziSprite card = getMaxHeartCard(myCards);
									if (card == null) {
										card = getAce(myCards);
									}

									return card;
								}
							} else {

								// Same backward walk as in the partnership branch: a flagged king
								// holder among the seats that already played makes this seat play
								// the ace.
								boolean hasKingDuplicate = false;
								for (int i = 1; i <= cardPlayed.size(); i++) {
									if (players.get((nextPlayer - i + 4) % 4)
											.isHasKing()) {
										hasKingDuplicate = true;
									}

								}
								if (hasKingDuplicate && hasAce(myCards)) {
									return getAce(myCards);
								} else {
									boolean isKingDown = false;
									for (int i = 0; i < cardPlayed.size(); i++) {
										if (cardPlayed.get(i).getCard().mColor == Color.HEART
												&& cardPlayed.get(i)
														.getCard().mValue == Value.KING) {

											isKingDown = true;
										}
									}

									// In the solo game lower hearts are preferred once the king is
									// down, before the ace that would take it.
									if (isKingDown) {
										MazziSprite card = getMaxHeartCard(myCards);
										if (card == null) {
											card = getHeartAce(myCards);
											if (card == null) {
												card = getAnyHeartCard(myCards);

											}
										}
										return card;

									} else {
										boolean dontHaveHeart = false;
										// The seat is nextPlayer plus (i - cardPlayed.size()), so
										// the offsets run 1 .. 3 - size, the seats after this one.
										// Example: nextPlayer 1 with two cards down checks seat 2.
										for (int i = cardPlayed.size() + 1; i < 4; i++) {
											if (!players.get(
													(i + 4 + nextPlayer - cardPlayed
															.size()) % 4)
													.getHasColors().get(1)) {

												dontHaveHeart = true;
											}
										}
										if (dontHaveHeart) {
											MazziSprite card = getAce(myCards);
											if (card != null) {
												return card;
											} else {
												card = getMaxHeartCard(myCards);
												if (card == null) {
													card = getAnyHeartCard(myCards);

												}
											}
											return card;

										} else {

											MazziSprite card = getMaxHeartCard(myCards);
											{
												if (card == null) {
													card = getAnyHeartCard(myCards);
												}
											}
											return card;

										}

									}

								}
							}
						}
					} else {
						players.get(nextPlayer).getHasColors()
								.set(1, false);
						int index = getPlayerKingIndex(players);

						if (index > -1) {

							ArrayList<Color> col = getWhatPlayerHave(players
									.get(index));

							MazziSprite card = getColoredCardToOut(col,
									players.get(nextPlayer));

							if (card != null) {
								return card;
							}
						}
						return  getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
						
					}
				} else {

					if (!hasCardsType(
							myCards, cardPlayed.get(0).getCard().mColor)) {

						// In solo play the king is discarded whenever it is held and the led suit
						// is missing. The void flags are recorded only on the path without king or
						// ace.
						if (hasKing(myCards)) {
							return (getKing(myCards));
						} else if (hasAce(myCards)) {

							return (getHeartAce(myCards));

						} else {

							switch (cardPlayed.get(0).getCard().mColor) {
							case CLUB:
								players.get(nextPlayer).getHasColors()
										.set(0, false);
								break;
							case SPADE:
								players.get(nextPlayer).getHasColors()
										.set(2, false);
								break;
							case DIAMOND:
								players.get(nextPlayer).getHasColors()
										.set(3, false);
								break;

							}

							// A seat that holds no hearts either is marked as void in hearts too.
							if (!hasHearts(myCards))
								players.get(nextPlayer).getHasColors()
										.set(1, false);
							int index = getPlayerKingIndex(players);

							if (index > -1) {
								ArrayList<Color> col = getWhatPlayerDontHave(players
										.get(index));

								MazziSprite card = getColoredCardToOut(col,
										players.get(nextPlayer));

								if (card != null) {

									return card;
								}
							}
							return  getMaxCardOrdinalNotHasSmallest(players, nextPlayer);
							
						}

					} else {

						// Following suit works as in the partnership branch: play low under a king
						// already down, otherwise decide by how many cards of the suit remain
						// outside this hand.
						boolean isKingDown = false;
						for (int i = 0; i < cardPlayed.size(); i++) {
							if (cardPlayed.get(i).getCard().mColor == Color.HEART
									&& cardPlayed.get(i).getCard().mValue == Value.KING) {

								isKingDown = true;
							}
						}

						MazziSprite card = null;

						if (isKingDown) {
							card = getSmallerThanHighest(
									myCards,
									cardPlayed.get(0).getCard().mColor, cardPlayed);

						} else {
							PlayedCards.getInstance();

							int rest = 13 - playedCards
									.getCardPlayedCount(cardPlayed.get(0)
											.getCard().mColor);
							int myCount = 0;
							for (int i = 0; i < myCards.size(); i++) {
								if (myCards.get(i).getCard().mColor == cardPlayed
										.get(0).getCard().mColor) {
									myCount++;
								}
							}
							if (rest - myCount > 3) {
								card = getLargestCardType(
										myCards,
										cardPlayed.get(0).getCard().mColor);

							} else {

								card = getSmallerThanHighest(
										myCards,
										cardPlayed.get(0).getCard().mColor, cardPlayed);
							}
						}
						if (card != null) {
							return card;
						} else {
							for (int i = 0; i < myCards.size(); i++) {
								if (myCards.get(i).getCard().mColor == cardPlayed
										.get(0).getCard().mColor) {

									return myCards.get(i);
								}

							}
						}
					}

				}

			}

		}
		// Reached only when no branch above returned a card.
		return null;
	}

	/**
	 * Called with a non-empty non-heart trick and decides whether this seat discards the king. It
	 * returns true in four cases: two cards down and the seat before played above the partner in
	 * the led suit; three down and the partner left the led suit, or was beaten by the lead or by
	 * the next card; one card down that isHighest accepts; or the partner flagged void in the led
	 * suit.
	 */
	private boolean partnerIsNotHighestOrDontHave(
			ArrayList<MazziSprite> cardPlayed, ArrayList<Player> players,
			int nextPlayer) {

		// Maps the led suit to its getHasColors index, using the same order as getCards.
		int color = 0;

		switch (cardPlayed.get(0).getCard().mColor) {
		case CLUB:
			color = 0;
			break;
		case DIAMOND:
			color = 3;
			break;
		case HEART:
			color = 1;
			break;
		case SPADE:
			color = 2;
			break;

		}

		if (cardPlayed.size() > 1) {
			if (cardPlayed.size() == 2) {
				// With two cards down, index 0 is the partner's card and index 1 comes from the
				// seat just before this one.
				if (cardPlayed.get(0).getCard().mColor == cardPlayed.get(1).getCard().mColor
						&& cardPlayed.get(0).getCard().mSeq < cardPlayed.get(1).getCard().mSeq) {

					return true;
				}
				int cardRest = (13 - PlayedCards.getInstance()
						.getCardPlayedCount(cardPlayed.get(0)
								.getCard().mColor));
				// cardRest counts the led suit still unplayed. The right-hand opponent must still be
				// marked as holding that suit for this to apply.
				if (cardRest > 2
						&& isSmallest(players, cardPlayed.get(0))
						&& players.get((nextPlayer + 1) % 4)
								.getHasColors().get(color)) {
					return true;
				}
			} else {
				// With three cards down, index 1 is the partner's card, the card before it is the
				// lead, and the card after it is from the seat just before this one.
				if (cardPlayed.get(0).getCard().mColor != cardPlayed.get(1).getCard().mColor) {
					return true;
				}

				if (cardPlayed.get(0).getCard().mColor == cardPlayed.get(1).getCard().mColor
						&& (cardPlayed.get(0).getCard().mSeq > cardPlayed.get(
								1).getCard().mSeq)) {
					return true;
				}

				// Compares the last card with the partner's card by colour and mSeq.
				if (cardPlayed.get(2).getCard().mColor == cardPlayed.get(1).getCard().mColor
						&& (cardPlayed.get(2).getCard().mSeq > cardPlayed.get(
								1).getCard().mSeq)) {
					return true;
				}

			}
		} else {
			// With one card down, that card came from the seat just before this one.
			if (isHighest(players, cardPlayed.get(0))) {

				return true;
			} else if (!players.get((nextPlayer + 2) % 4).getHasColors()
					.get(color)) {

				return true;
			}
			return false;

		}
		// Any other size that did not return true above ends here as false.
		return false;
	}

	/**
	 * Picks a card of suit col from seat nextPlayer's hand. It returns null when none is held and
	 * the only card when one is held.
	 */
	private MazziSprite findWhatToPlay(Color col, ArrayList<Player> players,
			int nextPlayer)

	{
		ArrayList<MazziSprite> colors1 = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(nextPlayer).getCards().size(); i++) {
			if (players.get(nextPlayer).getCards().get(i).getCard().mColor == col) {
				colors1.add(players.get(nextPlayer).getCards().get(i));
			}
		}
		if (colors1.size() == 0) {
			return null;
		} else if (colors1.size() == 1) {
			return colors1.get(0);
		} else {

			// Scans from the end of the list and returns the first card for which the other three
			// hands hold more higher cards of the suit than this seat holds of it. Example:
			// holding 3 clubs, a club beaten by 4 clubs elsewhere qualifies.
			for (int i = colors1.size() - 1; i >= 0; i--) {

				if (hasHigher(colors1.get(i).getCard(), colors1.size(), players,
						nextPlayer)) {
					return colors1.get(i);
				}

			}
			// Falls back to comparing this hand against the unplayed ranks of the suit, but only
			// when there are more unplayed entries than cards held.
			ArrayList<Integer> playedCardType = PlayedCards.getInstance()
					.getCardNotPlayedArray(col);

			if (playedCardType.size() - colors1.size() > 0) {
				if (colors1.size() > playedCardType.size()) {
					for (int i = 0; i < playedCardType.size(); i++) {
						if (colors1.get(i).getCard().mSeq > playedCardType.get(i)) {
							return colors1.get(i);
						}

					}
				} else {
					// Pairs the i-th held card with the i-th unplayed value and returns the first
					// held card whose mSeq is greater.
					for (int i = 0; i < colors1.size(); i++) {
						if (colors1.get(i).getCard().mSeq > playedCardType.get(i)) {
							return colors1.get(i);
						}

					}
				}
			}
			// Otherwise the last card of the suit in hand order.
			return colors1.get(colors1.size() - 1);
		}

	}

	/**
	 * Finds the first seat whose hasKing field is set, or -1 when none is; callers check index >
	 * -1 before using it.
	 */
	private int getPlayerKingIndex(ArrayList<Player> players) {
		for (int i = 0; i < players.size(); i++) {

			if (players.get(i).hasKing) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Counts cards of card's suit with a greater mSeq in the three other players' real hands. The
	 * test is strict: with size 2, three higher cards give true and two give false.
	 */
	private boolean hasHigher(Card card, int size,
			ArrayList<Player> players, int nextPlayer) {
		PlayedCards playedCards = PlayedCards.getInstance();

		playedCards.getCardPlayedCount(card.mColor);
		int count = 0;
		for (int i = 0; i < players.size(); i++) {
			if (i != nextPlayer) {
				for (int j = 0; j < players.get(i).getCards().size(); j++) {
					if (players.get(i).getCards().get(j).getCard().mColor == card.mColor) {
						if (players.get(i).getCards().get(j).getCard().mSeq > card.mSeq) {
							count++;
						}
					}
				}

			}
		}

		if (count > size) {
			return true;
		}

		return false;
	}

	/**
	 * Returns a side card in a suit where the partner is flagged void, or null. The first pass
	 * prefers a suit whose lowest held card passes isSmallest, and the second takes any card there
	 * with at least two higher cards in other hands.
	 */
	private MazziSprite getWhatPartnerNotHave(ArrayList<Player> players,
			int nextPlayer) {
		int partner = (nextPlayer + 2) % 4;
		MazziSprite card = null;
		for(int i=0;i<players.get(nextPlayer).getCards().size();i++)
		{	
			
		}

		// Indexes follow getHasColors, and index 1 (hearts) is skipped, so only clubs, spades and
		// diamonds are offered.
		for (int i = 0; i < 4; i++) {
			if (i != 1 && !players.get(partner).getHasColors()
					.get(i)) {
				
				ArrayList<MazziSprite>  stackCards=getCards(i,players.get(nextPlayer).getCards());
				if(stackCards.size()>0)
				{
					// Only the first card of the suit in hand order is tested in this pass.
					if(isSmallest(players, stackCards.get(0)))
					{
					
						return stackCards.get(0);
					}
				}

			}

		}

		for (int i = 0; i < 4; i++) {
			if (i != 1 && !players.get(partner).getHasColors()
					.get(i)) {
				ArrayList<MazziSprite>  stackCards=getCards(i,players.get(nextPlayer).getCards());
				if(stackCards.size()>0)
				{
					
				for(int j=0;j<stackCards.size();j++)
					
				{
					// A size of 1 means at least two higher cards of the suit must sit in other
					// hands.
					if(hasHigher(stackCards.get(j).getCard(),1,players,nextPlayer))
					{
						return stackCards.get(j);
					}
				}
				}
	
			}

		}
		return card;

	}

	/**
	 * Returns this hand's cards of the suit at getHasColors index i, in hand order. An index
	 * outside 0 to 3 gives an empty list.
	 */
	private ArrayList<MazziSprite> getCards(int i,
			ArrayList<MazziSprite> myCards) {
		ArrayList<MazziSprite> cards=new ArrayList<MazziSprite>();
		for (int j = 0; j < myCards.size(); j++) {
			switch (i) {
			case 0:

				if (myCards.get(j).getCard().mColor == Color.CLUB) {

					cards.add(myCards.get(j));
				}
				break;
			case 1:

				if (myCards.get(j).getCard().mColor == Color.HEART) {

					cards.add(myCards.get(j));
				}
				break;
			case 2:
				
				if (myCards.get(j).getCard().mColor == Color.SPADE) {

					cards.add(myCards.get(j));
				}
				break;
			case 3:
				if (myCards.get(j).getCard().mColor == Color.DIAMOND) {

					cards.add(myCards.get(j));
				}
				break;
				
			}
		}
		
		return cards;
	}

	/**
	 * Splits the hand into clubs, diamonds and spades, leaving hearts out. For each requested
	 * colour it compares the held cards of that suit with its unplayed ranks.
	 */
	private MazziSprite getColoredCardToOut(ArrayList<Color> colors,
			Player player) {

		ArrayList<MazziSprite> clubs = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> diamonds = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> spades = new ArrayList<MazziSprite>();

		for (int i = 0; i < player.getCards().size(); i++) {
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				clubs.add(player.getCards().get(i));
				break;
			case DIAMOND:
				diamonds.add(player.getCards().get(i));
				break;
			case SPADE:
				spades.add(player.getCards().get(i));
				break;
			}

		}
		MazziSprite card = null;

		PlayedCards info = PlayedCards.getInstance();

		for (int i = 0; i < colors.size(); i++) {
			ArrayList<Integer> playedCardType = null;
			ArrayList<MazziSprite> myCardType = null;

			// Each entry of colors must be CLUB, DIAMOND or SPADE, since only those cases assign
			// both lists.
			switch (colors.get(i)) {
			case CLUB:

				playedCardType = info.getCardNotPlayedArray(colors
						.get(i));
				myCardType = clubs;
				break;
			case DIAMOND:
				playedCardType = info.getCardNotPlayedArray(colors
						.get(i));
				myCardType = diamonds;
				break;
			case SPADE:
				playedCardType = info.getCardNotPlayedArray(colors
						.get(i));
				myCardType = spades;
				break;
			}
			// Applies only when more ranks of the suit are unplayed than held, and the pairwise
			// test then runs over the held cards.
			if (playedCardType.size() - myCardType.size() > 0) {
				if (myCardType.size() > playedCardType.size()) {
					boolean isFound = false;
					for (int k = 0; k < playedCardType.size(); k++) {
						if (myCardType.get(k).getCard().mSeq > playedCardType
								.get(k)) {
							isFound = true;
						}

					}
					if (isFound) {
						
						return (myCardType.get(myCardType.size() - 1));

					}
				} else {
					boolean isFound = false;
					// Example: unplayed ranks 3, 7, 10, 12 and held ranks 5, 8 give 5 > 3, so
					// isFound is true.
					for (int k = 0; k < myCardType.size(); k++) {
						if (myCardType.get(k).getCard().mSeq > playedCardType
								.get(k)) {
							isFound = true;

						}

					}
					if (isFound) {

						// When any pair passed, the last card of that suit in hand order is
						// returned rather than the card that passed.
						return (myCardType.get(myCardType.size() - 1));

					}

				}
			}
		}
		return card;
	}

	/**
	 * Scans the whole list for the king of hearts.
	 */
	public boolean hasKing(ArrayList<MazziSprite> cards) {
		boolean hasKing = false;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue == Value.KING) {

				hasKing = true;
			}
		}
		return hasKing;
	}

	/**
	 * Tests only for the ace of hearts, not any ace.
	 */
	private boolean hasAce(ArrayList<MazziSprite> cards) {
		boolean hasAce = false;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue == Value.ACE) {

				hasAce = true;
			}
		}
		return hasAce;
	}

	private boolean hasHearts(ArrayList<MazziSprite> cards) {
		boolean hasHeart = false;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				hasHeart = true;
			}
		}
		return hasHeart;
	}

	private MazziSprite getHeartAce(ArrayList<MazziSprite> cards) {

		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue == Value.ACE) {

				return cards.get(i);
			}
		}
		return null;
	}

	/**
	 * True when the ace of hearts is anywhere on the table, whichever seat played it.
	 */
	private boolean isAceDown(ArrayList<MazziSprite> cardPlayed) {
		boolean aceDown = false;
		for (int i = 0; i < cardPlayed.size(); i++) {
			if (cardPlayed.get(i).getCard().mColor == Color.HEART
					&& cardPlayed.get(i).getCard().mValue == Value.ACE) {

				aceDown = true;
			}
		}
		return aceDown;
	}

	/**
	 * Skips index size - 2, the partner's card. With one card down nothing is checked, so the
	 * result is false; with three down indexes 0 and 2 are checked.
	 */
	private boolean isAceDownNotPartner(ArrayList<MazziSprite> cardPlayed) {
		boolean aceDownNotPartner = false;
		for (int i = 0; i < cardPlayed.size(); i++) {
			if (cardPlayed.size() > 1 && i != cardPlayed.size() - 2) {
				if (cardPlayed.get(i).getCard().mColor == Color.HEART
						&& cardPlayed.get(i).getCard().mValue == Value.ACE) {

					aceDownNotPartner = true;
				}

			}
		}
		return aceDownNotPartner;
	}

	private MazziSprite getKing(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue == Value.KING) {

				return cards.get(i);
			}
		}
		return null;
	}

	private MazziSprite getAce(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue == Value.ACE) {

				return cards.get(i);
			}
		}
		return null;
	}

	/**
	 * Returns the last card of color in hand order, or null if none is held.
	 */
	private MazziSprite getLargestCardType(ArrayList<MazziSprite> cards,
			Color color) {
		for (int i = cards.size() - 1; i >= 0; i--) {
			if (cards.get(i).getCard().mColor == color) {
				return cards.get(i);
			}

		}
		return null;
	}

	/**
	 * Returns the heart with the largest Card ordinal, leaving out king and ace; null when the
	 * hand has no other heart.
	 */
	private MazziSprite getMaxHeartCard(ArrayList<MazziSprite> cards) {
		MazziSprite card = null;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART
					&& cards.get(i).getCard().mValue != Value.KING
					&& cards.get(i).getCard().mValue != Value.ACE) {

				if (card == null) {
					card = cards.get(i);
				} else {
					if (cards.get(i).getCard().ordinal() > card.getCard()
							.ordinal()) {
						card = cards.get(i);
					}
				}
			}
		}
		return card;
	}

	/**
	 * Same as getMaxHeartCard but the king and ace may be returned.
	 */
	private MazziSprite getAnyHeartCard(ArrayList<MazziSprite> cards) {
		MazziSprite card = null;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {

				if (card == null) {
					card = cards.get(i);
				} else {
					if (cards.get(i).getCard().ordinal() > card.getCard()
							.ordinal()) {
						card = cards.get(i);
					}
				}
			}
		}
		return card;
	}

	private MazziSprite getHighestCardMinCount(ArrayList<MazziSprite> myCards) {

		// last card of the shortest non-heart suit
		MazziSprite club = null;
		MazziSprite spade = null;
		MazziSprite diamond = null;
		int countClub = 0;
		int countSpade = 0;
		int countDiamond = 0;

		Color col = Color.CLUB;
		for (int i = 0; i < myCards.size(); i++) {
			if (myCards.get(i).getCard().mColor == Color.CLUB) {
				countClub++;
				club = myCards.get(i);
			}
			if (myCards.get(i).getCard().mColor == Color.DIAMOND) {
				countDiamond++;
				diamond = myCards.get(i);
			}
			if (myCards.get(i).getCard().mColor == Color.SPADE) {
				countSpade++;
				spade = myCards.get(i);
			}
		}
		// The shortest suit must have a count above zero, and ties keep the earlier suit in the
		// order club, spade, diamond. Example: clubs 2 and spades 2 keep clubs.
		int min;
		if (countClub > 0) {
			min = countClub;
			col = Color.CLUB;

		} else {
			min = 0;
			col = null;
		}

		// The min == 0 test lets spades take over when there are no clubs, even with no spades;
		// diamonds then do the same. Example: clubs 3, spades 1, diamonds 2 gives spades with min
		// 1.
		if (countSpade < min && countSpade > 0 || min == 0) {
			min = countSpade;
			col = Color.SPADE;

		} else {
			// Carries the current winner into the spade slot, so a losing diamond test copies that
			// winner; col still decides what is returned.
			countSpade = min;
			spade = club;
		}

		if (countDiamond < min && countDiamond > 0 || min == 0) {
			min = countDiamond;
			col = Color.DIAMOND;

		} else {
			countDiamond = min;
			diamond = spade;
		}
		// This branch has no effect on the result. With no clubs, spades or diamonds, col ends as
		// DIAMOND and diamond stays null.
		if (min == 0) {
			myCards.get(0);
		}
		if (col == Color.CLUB) {
			return club;

		} else if (col == Color.SPADE) {
			return spade;

		} else {
			return diamond;
		}

	}

	/**
	 * Adds hearts played so far to hearts in this hand. A total of 13 is the case the leading
	 * branches treat as no heart left outside this hand. Example: 7 played and 6 held gives 13.
	 */
	int getHeartsCount(ArrayList<MazziSprite> myCards) {
		int count = playedCards.getCardPlayedCount(Color.HEART);

		for (int i = 0; i < myCards.size(); i++) {
			if (myCards.get(i).getCard().mColor == Color.HEART) {
				count++;
			}
		}
		return count;
	}

	@Override
	public boolean isFresh(ArrayList<MazziSprite> myCards) {

		// Returns true only when the freshKing option is on and the hand holds at most two hearts,
		// one of them the king or ace of hearts. It returns false as soon as a third heart is
		// seen.
		if (Options.getInstance().isFreshKing()) {
			int heartsCounter = 0;
			boolean hasKing = false;
			for (int i = 0; i < myCards.size(); i++) {
				if (myCards.get(i).getCard().mColor == Color.HEART) {
					heartsCounter++;
					if (myCards.get(i).getCard().mValue == Value.KING
							|| myCards.get(i).getCard().mValue == Value.ACE) {
						hasKing = true;
					}

					if (heartsCounter > 2) {
						return false;
					}
				}
			}
			if (heartsCounter < 3 && hasKing) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		ArrayList<MazziSprite> duplicateds = null;
		Options options = Options.getInstance();
		ArrayList<MazziSprite> myCards = player.getCards();

		// Acts only when duplication is allowed and the king of hearts is held. The three tests
		// depend on distinct heart counts, so at most one builds the list.
		if (options.isAllowDuplication() && hasKing(myCards)) {

			int countHearts = 0;
			int countClubs = 0;
			int countDiamonds = 0;
			int countSpades = 0;
			for (int i = 0; i < myCards.size(); i++) {
				if (myCards.get(i).getCard().mColor == Color.HEART) {
					countHearts++;
				}

				if (myCards.get(i).getCard().mColor == Color.CLUB) {
					countClubs++;
				}
				if (myCards.get(i).getCard().mColor == Color.DIAMOND) {
					countDiamonds++;
				}
				if (myCards.get(i).getCard().mColor == Color.SPADE) {
					countSpades++;
				}

			}
			// Five or more hearts always qualify; exactly four need some side suit under 2 cards,
			// and exactly three need a void side suit. Example: 4 hearts with a single diamond
			// qualifies. Each qualifying case flags the player as king holder.
			if (countHearts > 4) {
				duplicateds = new ArrayList<MazziSprite>();
				duplicateds.add(getKing(myCards));
				player.setHasKing(true);

			}

			if (countHearts == 4
					&& (countClubs < 2 || countDiamonds < 2 || countSpades < 2)) {
				duplicateds = new ArrayList<MazziSprite>();
				duplicateds.add(getKing(myCards));
				player.setHasKing(true);

			}
			if (countHearts == 3
					&& (countClubs == 0 || countDiamonds == 0 || countSpades == 0)) {
				duplicateds = new ArrayList<MazziSprite>();
				duplicateds.add(getKing(myCards));
				player.setHasKing(true);
			}

		}

		// null when no condition matched, otherwise a one-element list holding the king of hearts.
		return duplicateds;

	}

}
