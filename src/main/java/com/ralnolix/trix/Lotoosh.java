/*
 * Picks which card a computer player plays in the Lotoosh contract and gives a hand estimate
 * through getBasicLotoosh. getBestCard is the entry point. It splits on partnership mode and on
 * how many cards are already on the trick, then calls one of the findWhatTo helpers. When a helper
 * finds nothing, it falls back to getColoredCardToOut and then to a fixed card in the hand. The
 * helpers read the hands of all players through the players list and track played cards through
 * the PlayedCards singleton, so both must be current before getBestCard is called.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;

import java.util.ArrayList;

public class Lotoosh extends GameOrder{

	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		return 0;
	}
	
	
	/**
	 * Counts the cards whose mSeq is below 7 and maps that count onto a score band: 9 or more
	 * gives 100, 8 gives 80, 6 or 7 gives 60, 1 to 5 gives 20, and none gives 0.
	 */
	public static int getBasicLotoosh(ArrayList<MazziSprite> cards) {
		int cc = 0;
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mSeq < 7) {
				cc++;
			}
		}
		
		// The checks run from the highest band down, so each count lands in exactly one band; for
		// example 8 low cards fails cc >= 9 and passes cc > 7, giving 80.
		if (cc >= 9) return 100;
		if (cc > 7) return 80;
		if (cc > 5) return 60;
		if (cc > 0) return 20;
		return 0;
	}


	@Override
	public boolean isFresh(ArrayList<MazziSprite> cards) {
		return false;
	}


	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		return null;
	}


	/**
	 * The trick arrives as an untyped object and is cast to a list of sprites, with null or empty
	 * meaning this player leads. In partnership mode a trick of 1, 2 or 3 cards each has its own
	 * answering helper. Otherwise findWhatToAnswer handles every non-empty trick.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int myIndex, ArrayList<Integer> currentPlayerWhoWonTricks, 
			Object object) {
		
		
		Options mOptions = Options.getInstance();
		boolean mIsPartnerShip = mOptions.isPartnership();
		// The cast is unchecked, so a caller passing anything other than an ArrayList of
		// MazziSprite fails here with a ClassCastException.
		ArrayList<MazziSprite> mCardOnTrick = (ArrayList<MazziSprite>) object;
		
		
		if (mIsPartnerShip) {
			if (mCardOnTrick == null || mCardOnTrick.size() == 0) {
				// getMaxGap chooses the suit to lead, and findWhatToPlay returns null only when
				// the hand holds no card of that suit.
				Color color2Play = getMaxGap(players, myIndex);
				MazziSprite card = findWhatToPlay(color2Play, players, myIndex);
				if (card == null) {
					// When leading, the fallback is the first card in the hand; when answering,
					// the fallbacks below use the last card instead.
					return players.get(myIndex).getCards().get(0);
				}
				return card;
			}
			
			if (mCardOnTrick.size() == 1) {
				MazziSprite card = findWhatToAnswer(mCardOnTrick, players, myIndex);
	            if (card == null) {
	            	// A null answer means no card was chosen in the led suit, so a card from
	            	// another suit is tried before the last card in the hand.
	            	MazziSprite lotooshCard = getColoredCardToOut(players.get(myIndex));
	            	if (lotooshCard != null) {
	            		return lotooshCard;
	            	}
	            	return players.get(myIndex).getCards().get(players.get(myIndex).getCards().size() - 1);
	            }
	
	            return card;
			}
			
			if (mCardOnTrick.size() == 2) {
				MazziSprite card = findWhatToAnswerP(mCardOnTrick, players, myIndex);
	            if (card == null) {
	            	MazziSprite lotooshCard = getColoredCardToOut(players.get(myIndex));
	            	if (lotooshCard != null) {
	            		return lotooshCard;
	            	}
	            	return players.get(myIndex).getCards().get(players.get(myIndex).getCards().size() - 1);
	            }
	
	            return card;
			}
			
			
			// Any trick size other than 0, 1 or 2 reaches this point, so in partnership mode this
			// handles three cards already played.
			MazziSprite card = findWhatToAnswerLPartner(mCardOnTrick, players, myIndex);
            if (card == null) {
            	MazziSprite lotooshCard = getColoredCardToOut(players.get(myIndex));
            	if (lotooshCard != null) {
            		return lotooshCard;
            	}
            	return players.get(myIndex).getCards().get(players.get(myIndex).getCards().size() - 1);
            }

            return card;
			
		}
		
		// Without partnership the lead follows the same path as above, and every answer goes
		// through findWhatToAnswer whatever the trick size.
		if (mCardOnTrick == null || mCardOnTrick.size() == 0) {
    		Color color2Play = getMaxGap(players, myIndex);
    		MazziSprite card = findWhatToPlay(color2Play, players, myIndex);
			if (card == null) {
				return players.get(myIndex).getCards().get(0);
			}
			return card;
		}
		
		MazziSprite card = findWhatToAnswer(mCardOnTrick, players, myIndex);
        if (card == null) {
        	MazziSprite lotooshCard = getColoredCardToOut(players.get(myIndex));
        	if (lotooshCard != null) {
        		return lotooshCard;
        	}
        	return players.get(myIndex).getCards().get(players.get(myIndex).getCards().size() - 1);
        }

        return card;
	}


	/**
	 * Answers a trick of two cards in partnership mode. A single card of the led suit is played at
	 * once. When the second card follows suit and has the higher mSeq, getSmallerThan is tried
	 * against it. Otherwise the getHigherThanPartner helpers are tried first and then
	 * getSmallerThan against the led card. Without a led-suit card it defers to
	 * getColoredCardToOut, which may return null.
	 */
	private MazziSprite findWhatToAnswerP(
			ArrayList<MazziSprite> mCardOnTrick, ArrayList<Player> players,
			int myIndex) {
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(myIndex).getCards().size(); i++) {
			if (players.get(myIndex).getCards().get(i).getCard().mColor == mCardOnTrick.get(0).getCard().mColor) {
				sameColor.add(players.get(myIndex).getCards().get(i));
			}
		}
		
		if (sameColor.size() > 0) {
			if (sameColor.size() == 1) {
				return sameColor.get(0);
			}
			
			// other playerHasColor
			if (mCardOnTrick.get(1).getCard().mColor == mCardOnTrick.get(0).getCard().mColor) {
				if (mCardOnTrick.get(0).getCard().mSeq < mCardOnTrick.get(1).getCard().mSeq) { // partner with 2 playing with 0
					// try win
					MazziSprite highCard = getSmallerThan(mCardOnTrick.get(1).getCard(), sameColor);

					if (highCard != null) {
						return highCard;
					}
					// This counts the cards of the led suit not yet played, out of 13. For
					// example, with 4 already played it is 9, and holding 3 of them gives
					// hasHigher a threshold of (9 - 3) / 2 = 3.
					int cardCount2Play = 13 - PlayedCards.getInstance().getCardPlayedCount(mCardOnTrick.get(0).getCard().mColor);
					// The loop stops at index 1, so the card at index 0 is never tested here. If
					// no card passes, the card at the end of the list is played.
					for (int i = sameColor.size() - 1; i > 0; i--) {
						if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
							return sameColor.get(i);
						}
					}
					return sameColor.get(sameColor.size() - 1);
				} else {
					// better play higher
					MazziSprite card = getHigherThanPartnerWith1(mCardOnTrick.get(0).getCard(), sameColor);
					if (card != null) {
						return card;
					}
					
					card = getHigherThanPartnerWith2(mCardOnTrick.get(0).getCard(), sameColor);
					if (card != null) {
						return card;
					}
					
					// try win
					MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);

					if (highCard != null) {
						return highCard;
					}
					int cardCount2Play = 13 - PlayedCards.getInstance().getCardPlayedCount(mCardOnTrick.get(0).getCard().mColor);
					for (int i = sameColor.size() - 1; i > 0; i--) {
						if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
							return sameColor.get(i);
						}
					}
					return sameColor.get(sameColor.size() - 1);
				}
			} else {
				MazziSprite card = getHigherThanPartnerWith1(mCardOnTrick.get(0).getCard(), sameColor);
				if (card != null) {
					return card;
				}
				
				card = getHigherThanPartnerWith2(mCardOnTrick.get(0).getCard(), sameColor);
				if (card != null) {
					return card;
				}
				
				// try win
				MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);

				if (highCard != null) {
					return highCard;
				}
				int cardCount2Play = 13 - PlayedCards.getInstance().getCardPlayedCount(mCardOnTrick.get(0).getCard().mColor);
				for (int i = sameColor.size() - 1; i > 0; i--) {
					if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
						return sameColor.get(i);
					}
				}
				return sameColor.get(sameColor.size() - 1);
			}
		}
		//// out colored card
		return getColoredCardToOut(players.get(myIndex));
	}
	
	
	/**
	 * Answers a trick of three cards by working out which led-suit card on the trick has the
	 * highest mSeq, using pairwise checks of indices 0, 1 and 2. It then asks getSmallerThan for a
	 * card against that one. If getSmallerThan returns null, the card at the end of the same-suit
	 * list is played.
	 */
	private MazziSprite findWhatToAnswerL(
			ArrayList<MazziSprite> mCardOnTrick, ArrayList<Player> players,
			int myIndex) {
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(myIndex).getCards().size(); i++) {
			if (players.get(myIndex).getCards().get(i).getCard().mColor == mCardOnTrick.get(0).getCard().mColor) {
				sameColor.add(players.get(myIndex).getCards().get(i));
			}
		}
		
		if (sameColor.size() > 0) {
			if (sameColor.size() == 1) {
				return sameColor.get(0);
			}
			
			// other playerHasColor
			if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(1).getCard().mColor) {
				if (mCardOnTrick.get(0).getCard().mSeq < mCardOnTrick.get(1).getCard().mSeq) { // 1 playing with 0
					// A card at index 2 counts only if it follows the led suit; otherwise the
					// higher of indices 0 and 1 stays the reference.
					if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
						if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(1).getCard().mSeq) { // 2 playing with 1
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(1).getCard(), sameColor);

							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						} else { // 2 playing with 0
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						}
					} else {
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(1).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					}
				} else { // 0 playing with 1
					if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
						if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(0).getCard().mSeq) { // 2 playing with 0
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						} else { // 2 playing with 1
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						}
					} else {
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					}
				}
			} else {
				//0 > 1
				if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
					if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(0).getCard().mSeq) { // 2 playing with 0
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					} else { // 2 playing with 1
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					}
				} else {
					MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
					return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
				}
			}
		}
		
		//// out colored card
		return getColoredCardToOut(players.get(myIndex));
	}
	
	
	/**
	 * Follows the same three-card comparison as findWhatToAnswerL. The difference is that when the
	 * card at index 1 holds the highest led-suit mSeq, it plays the card at the end of the
	 * same-suit list without calling getSmallerThan.
	 */
	private MazziSprite findWhatToAnswerLPartner(
			ArrayList<MazziSprite> mCardOnTrick, ArrayList<Player> players,
			int myIndex) {
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(myIndex).getCards().size(); i++) {
			if (players.get(myIndex).getCards().get(i).getCard().mColor == mCardOnTrick.get(0).getCard().mColor) {
				sameColor.add(players.get(myIndex).getCards().get(i));
			}
		}
		
		if (sameColor.size() > 0) {
			if (sameColor.size() == 1) {
				return sameColor.get(0);
			}
			
			// other playerHasColor
			if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(1).getCard().mColor) {
				if (mCardOnTrick.get(0).getCard().mSeq < mCardOnTrick.get(1).getCard().mSeq) { // 1 playing with 0
					if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
						if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(1).getCard().mSeq) { // 2 playing with 1
							// Index 1 is highest here, so the end-of-list card is played without
							// comparing it to the trick.
							return sameColor.get(sameColor.size() - 1);
						} else { // 2 playing with 0
							//play higher to win
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						}
					} else {
						return sameColor.get(sameColor.size() - 1);
					}
				} else { // 0 playing with 1
					if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
						if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(0).getCard().mSeq) { // 2 playing with 0
							//play higher to win
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						} else { // 2 playing with 1
							//play higher to win
							MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
							return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
						}
					} else {
						//play higher to win
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					}
				}
			} else {
				//0 > 1
				if (mCardOnTrick.get(0).getCard().mColor == mCardOnTrick.get(2).getCard().mColor) {
					if (mCardOnTrick.get(2).getCard().mSeq < mCardOnTrick.get(0).getCard().mSeq) { // 2 playing with 0
						//play higher to win
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					} else { // 2 playing with 1
						//play higher to win
						MazziSprite highCard = getSmallerThan(mCardOnTrick.get(2).getCard(), sameColor);
						return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
					}
				} else {
					//play higher to win
					MazziSprite highCard = getSmallerThan(mCardOnTrick.get(0).getCard(), sameColor);
					return (highCard == null) ? sameColor.get(sameColor.size() - 1) : highCard;
				}
			}
		}
		
		//// out colored card
		return getColoredCardToOut(players.get(myIndex));
	}


	/**
	 * Chooses a lead within the given suit. An empty holding gives null, and a single card is
	 * played as is. With two cards the second in the list is played. With three or more it tests
	 * for a card that other hands can beat, then compares the holding with the unplayed cards, and
	 * finally falls back to the last card in the list.
	 */
	private MazziSprite findWhatToPlay(Color gap, ArrayList<Player> players,
			int myIndex) {

		ArrayList<MazziSprite> cards = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(myIndex).getCards().size(); i++) {
			if (players.get(myIndex).getCards().get(i).getCard().mColor == gap) {
				cards.add(players.get(myIndex).getCards().get(i));
			}
		}
		
		if (cards.size() == 0) return null;
		if (cards.size() == 1) return cards.get(0);
		// With exactly two cards the hasHigher and unplayed checks are skipped entirely.
		if (cards.size() == 2) return cards.get(1);
		// we will try to win on this card
		for (int i = cards.size() - 1; i >= 0; i--) {
			// Here the threshold is the number of cards held in the suit: a card qualifies when
			// the other players together hold more cards of the suit with a higher mSeq than that
			// count.
			if (hasHigher(cards.get(i).getCard(), cards.size(), players, myIndex)) {
				return cards.get(i);
			}
		}
		
		// get first card not playerd before
		ArrayList<Integer> unplayedSeqs = PlayedCards.getInstance().getCardNotPlayedArray(gap);
		// This compares our cards with the unplayed list position by position. It only runs when
		// more cards are unplayed than we hold, so the inner else branch always indexes within
		// both lists.
		int unplayed = unplayedSeqs.size() - cards.size(); 
		if (unplayed > 0) {
			if (cards.size() > unplayedSeqs.size()) {
				for (int i = 0; i < unplayedSeqs.size(); i++) {
					if (cards.get(i).getCard().mSeq > unplayedSeqs.get(i)) {
						return cards.get(i);
					}
				}
			} else {
				for (int i = 0; i < cards.size(); i++) {
					if (cards.get(i).getCard().mSeq > unplayedSeqs.get(i)) {
						return cards.get(i);
					}
				}
			}
		}
		// we will lost on this card
		return cards.get(cards.size() - 1);
	}


	/**
	 * Looks for a card of another suit to discard. It groups the hand by suit, then visits the
	 * suits in the order of the colors list. Only the CLUB, SPADE and DIAMOND cases assign a list,
	 * so HEART leaves cards null and is passed over. It returns the card at the end of the first
	 * suit that passes the unplayed comparison, or null if none does.
	 */
	private MazziSprite getColoredCardToOut(Player player) {
		ArrayList<MazziSprite> c = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> h = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> s = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> d = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < player.getCards().size(); i++) {
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				c.add(player.getCards().get(i));
				break;
			case HEART:
				h.add(player.getCards().get(i));
				break;
			case SPADE:
				s.add(player.getCards().get(i));
				break;
			case DIAMOND:
				d.add(player.getCards().get(i));
				break;
			default:
				break;
			}
		}
		PlayedCards pc = PlayedCards.getInstance();
		ArrayList<Color> colors = new ArrayList<Color>();
		colors.add(Color.CLUB);
		colors.add(Color.HEART);
		colors.add(Color.SPADE);
		colors.add(Color.DIAMOND);
		for (int i = 0; i < colors.size(); i++) {
			
			ArrayList<MazziSprite> cards = null;
			ArrayList<Integer> unplayedSeqs = null;
			switch (colors.get(i)) {
			case CLUB:
				unplayedSeqs = pc.getCardNotPlayedArray(colors.get(i));
				cards = c;
				break;
			
			case SPADE:
				unplayedSeqs = pc.getCardNotPlayedArray(colors.get(i));
				cards = s;
				break;
			case DIAMOND:
				unplayedSeqs = pc.getCardNotPlayedArray(colors.get(i));
				cards = d;
				break;
			default:
				break;
			}
			
			if (cards != null) {
				// Only suits where the unplayed count is larger than our holding are considered.
				int unPlayed = unplayedSeqs.size() - cards.size();
				if (unPlayed > 0) {
					if (cards.size() > unplayedSeqs.size()) {
						boolean flag = false;
						// The flag is set if any position holds a card with a greater mSeq than
						// the unplayed card at the same index, so one match anywhere is enough.
						for (int j = 0; j < unplayedSeqs.size(); j++) {
							if (cards.get(j).getCard().mSeq > unplayedSeqs.get(j)) {
								flag = true;
							}
						}
						
						if (flag) {
							return cards.get(cards.size() - 1);
						}
					} else {
						boolean flag = false;
						for (int j = 0; j < cards.size(); j++) {
							if (cards.get(j).getCard().mSeq > unplayedSeqs.get(j)) {
								flag = true;
							}
						}
						
						if (flag) {
							return cards.get(cards.size() - 1);
						}
					}
				}
			}
			
		}
		return null;
	}


	
	/**
	 * Answers a trick when this hand holds the led suit; it returns null only when no card of that
	 * suit is held. The hand splits on how many of its same-suit cards fall below the highest
	 * led-suit card on the trick, then on the trick size and on the hasColors flags of other
	 * seats. Seats are taken as four, with the next seat at (myIndex + 1) % 4 and the partner seat
	 * at (myIndex + 2) % 4.
	 */
	private MazziSprite findWhatToAnswer(ArrayList<MazziSprite> mCardOnTrick,
			ArrayList<Player> players, int myIndex) {

		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(myIndex).getCards().size(); i++) {
			if (players.get(myIndex).getCards().get(i).getCard().mColor == mCardOnTrick.get(0).getCard().mColor) {
				sameColor.add(players.get(myIndex).getCards().get(i));
			}
		}
		
		// no colored cards out any
		if (sameColor.size() == 0) {
			return null;
		}
		
		if (sameColor.size() == 1) {
			return sameColor.get(0);
		}
		
		// got more than one
		int highValueOfCard = getMaxValue(mCardOnTrick); // highest card of the led color on the trick
		int lowerCardCount = getMinCount(sameColor, highValueOfCard); // count of cards < highValueOfCard
		if (lowerCardCount > 1) { // we must get the max card we have < highValueOfCard ( not win )
			return getCardSmallerThanMax(sameColor, highValueOfCard); // highcard is less than HighValueofCard 
		}
		
		// This works out to 13 minus the cards of the led suit already played. For example, with 5
		// played and 4 held, the hasHigher threshold below is (8 - 4) / 2 = 2.
		int cardCount2Play = 13 - PlayedCards.getInstance().getCardPlayedCount(mCardOnTrick.get(0).getCard().mColor);
		if (lowerCardCount == 0) {  // all our cards are higher than the trick
			// last player
			if (mCardOnTrick.size() == 3) {
				return sameColor.get(sameColor.size() - 1); // last card
			} else if (mCardOnTrick.size() == 2) { // before last player

				// check if last player hasColor_2p
				if (!isPlayerHasColor(players.get((myIndex + 1) % 4).getHasColors(), mCardOnTrick.get(0).getCard().mColor)) {
					return sameColor.get(sameColor.size() - 1);
				}

				// last player may has color
				// find if we can out higher to win our partner
				// this works with us even with the last player
				// who does not have the gap
				for (int i = sameColor.size() - 1; i > 0; i--) {
					// If no card from index 1 upward passes, control falls out of this branch into
					// the shared loop at the end, which repeats the same test before returning the
					// middle card.
					if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
						return sameColor.get(i);
					}
				}
			} else { // one card on the trick

				for (int i = sameColor.size() - 1; i > 0; i--) {
					if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
						return sameColor.get(i);
					}
				}

				// check if last player hasColor_2p
				// check if before last player hasColor_2p
				if (mCardOnTrick.size() == 1 &&
					!isPlayerHasColor(players.get((myIndex + 2) % 4).getHasColors(), mCardOnTrick.get(0).getCard().mColor) &&
					!isPlayerHasColor(players.get((myIndex + 1) % 4).getHasColors(), mCardOnTrick.get(0).getCard().mColor)) {
					// The trick-size check repeats a condition already true on this branch. The
					// last card is played only when both the next seat and the partner seat are
					// flagged as lacking the suit.
					return sameColor.get(sameColor.size() - 1);
				}
			}
		}
		
		// With exactly one lower card, getCardSmallerThanMax finds that one card.
		if (lowerCardCount == 1) {
			// we have 2 cards (we have a chance to win)
			// choice 1
			// try to win
			return getCardSmallerThanMax(sameColor, highValueOfCard);
		}

        //// let first higher to win
        for (int i = sameColor.size() - 1; i > 0; i--) {
            // This is reached when lowerCardCount is 0 and no branch above returned. If no card
            // passes, the card at index size / 2 is played; for example, 5 cards give index 2.
            if (hasHigher(sameColor.get(i).getCard(), (cardCount2Play - sameColor.size())/2, players, myIndex)) {
                return sameColor.get(i);
            }
        }

        // let second to win
        return sameColor.get(sameColor.size()/2);
		
	}
	
	
	/**
	 * Maps a suit to its slot in a four-entry flag list: CLUB 0, HEART 1, SPADE 2, DIAMOND 3. Any
	 * other value gives false.
	 */
	private boolean isPlayerHasColor(ArrayList<Boolean> hasColors,
			Color color2) {

		switch (color2) {
		case CLUB:
			return hasColors.get(0);
		case HEART:
			return hasColors.get(1);
		case SPADE:
			return hasColors.get(2);
		case DIAMOND:
			return hasColors.get(3);
		}
		return false;
	}


	/**
	 * Scans from the end of the list and returns the first card whose mSeq is below the threshold,
	 * or null if none is. The result is the highest such card only when the list is in ascending
	 * mSeq order.
	 */
	private MazziSprite getCardSmallerThanMax(ArrayList<MazziSprite> list,
			int highValueOfCard) {

		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getCard().mSeq < highValueOfCard) {
				return list.get(i);
			}
		}
		return null;
	}


	
	/**
	 * Counts cards strictly below the threshold; a card equal to it is not counted.
	 */
	private int getMinCount(ArrayList<MazziSprite> list, int mHighValueOfCard) {

		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCard().mSeq < mHighValueOfCard) {
				count++;
			}
		}
		
		return count;
		
	}
	
	/**
	 * Returns the greatest mSeq among trick cards of the led suit, starting from the led card
	 * itself. For example, HEART 5, SPADE 9, HEART 8 gives 8, because the spade is ignored.
	 */
	private int getMaxValue(ArrayList<MazziSprite> list) {
		int cardSeq = list.get(0).getCard().mSeq;

		for (int i = 1; i < list.size(); i++) {
			if (list.get(i).getCard().mColor == list.get(0).getCard().mColor) {
				if (list.get(i).getCard().mSeq > cardSeq) {
					cardSeq = list.get(i).getCard().mSeq;
				}
			}
		}
		
		return cardSeq;
	}

	/**
	 * Counts the cards in every hand except myIndex that share the card's suit and have a greater
	 * mSeq, and reports whether that count exceeds mAvg. For example, a card with mSeq 5 facing
	 * four higher cards of its suit with mAvg 2 gives true.
	 */
	private boolean hasHigher(Card card, int mAvg, ArrayList<Player> players, int myIndex) {
		PlayedCards.getInstance().getCardPlayedCount(card.mColor);
		int cc = 0;
		for (int i  = 0; i < players.size(); i++) {
			if (i != myIndex) {
				for (int j = 0; j < players.get(i).getCards().size(); j++) {
					if (players.get(i).getCards().get(j).getCard().mColor == card.mColor && players.get(i).getCards().get(j).getCard().mSeq > card.mSeq) {
						cc++;
					}
				}
			}
		}
		
		return (cc > mAvg);
		
	}

	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}
	
}
