/*
 * Implements the GameOrder rules for a game where cards are played next to cards already on the
 * table: it rates a dealt hand, decides when a hand counts as fresh, and picks a card for a seated
 * player. Cards are compared by enum ordinal, and valuesPlayed holds such ordinals. getBestCard
 * first builds the playable list with getTrixAvailableCards. It then asks helpers in a fixed
 * order, and the first helper to return a non-null card decides the play. The only shared state is
 * the Options singleton.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

public class Trix extends GameOrder{
	
	/**
	 * Only the partnership flag is read from this field, in getBestCard.
	 */
	Options trixOptions = Options.getInstance();

	/**
	 * Reads exactly the first 13 cards, so the list must hold at least 13. No threes or fours
	 * gives 200, and one or two give 150. Three or more give 100 without a two and 50 with one.
	 * Example: one four and one two give countBad 1, which returns 150, because twos only matter
	 * once countBad reaches 3.
	 */
	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		
		int countBad = 0;
		int twosCount = 0;
		
		for (int i = 0; i < 13; i++) {
			if (cards.get(i).getCard().mValue == Value.THREE ||
				cards.get(i).getCard().mValue == Value.FOUR)
				countBad ++;
			if (cards.get(i).getCard().mValue == Value.TWO)
				twosCount ++;
		}
		
		if (countBad == 0)
			return 200;
		else if (countBad < 3)
			return 150;
		else if (twosCount == 0)
			return 100;
		else
			return 50;
	}
	
	/**
	 * Counts cards whose mSeq is below 4, and here any two caps the score. 200 needs no such card
	 * and no two, 150 needs fewer than three and no two, 100 needs only no two, and anything else
	 * gives 50. Like getGameValue, it reads exactly the first 13 cards.
	 */
	public static int getBasicTrix(ArrayList<MazziSprite> cards) {
		
		int countBad = 0;
		int twosCount = 0;
		
		for (int i = 0; i < 13; i++) {
			if (cards.get(i).getCard().mSeq < 4)
				countBad ++;
			if (cards.get(i).getCard().mValue == Value.TWO)
				twosCount ++;
		}
		if (countBad == 0 && twosCount == 0)
			return 200;
		else if (countBad < 3 && twosCount == 0)
			return 150;
		else if (twosCount == 0)
			return 100;
		else
			return 50;
	}
	
	/**
	 * When valuesPlayed is null or empty, only jacks are playable. Otherwise a card qualifies if
	 * it is a jack or if its ordinal is one above or one below a played ordinal.
	 */
	public ArrayList<MazziSprite> getTrixAvailableCards(ArrayList<MazziSprite> allPlayerCards,
			 ArrayList<Integer> valuesPlayed) {

		ArrayList<MazziSprite> availableCards = new ArrayList<MazziSprite>();
		
		if (valuesPlayed != null &&
			valuesPlayed.size() > 0) {
		
		    for (int i = 0; i < allPlayerCards.size(); i++) {
		    	
		    	for (int j = 0; j < valuesPlayed.size(); j++) {
			    	// The test runs once per played ordinal, so a jack is added once for each
			    	// entry. A card next to two played ordinals is added twice: with played
			    	// ordinals 4 and 6, a card of ordinal 5 appears two times.
			    	if (allPlayerCards.get(i).getCard().mValue == Value.JACK ||
				   		allPlayerCards.get(i).getCard().ordinal() + 1 == valuesPlayed.get(j) ||
				   		allPlayerCards.get(i).getCard().ordinal() - 1 == valuesPlayed.get(j)) {
				   		availableCards.add(allPlayerCards.get(i));
				   	}
			    }
		    }
		} else {
			
			for (int i = 0; i < allPlayerCards.size(); i++) {
			
				if (allPlayerCards.get(i).getCard().mValue == Value.JACK)
					availableCards.add(allPlayerCards.get(i));
			}
		}
		
		return availableCards;
	}
	
	/**
	 * Returns the hand's twos in hand order. getMyBestCard uses their suits to filter candidates.
	 */
	public ArrayList<MazziSprite> getTrixTwoCards(ArrayList<MazziSprite> allPlayerCards) {

		ArrayList<MazziSprite> twoCards = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < allPlayerCards.size(); i++) {
			if (allPlayerCards.get(i).getCard().mValue == Value.TWO)
				twoCards.add(allPlayerCards.get(i));
		}
		
		return twoCards;
	}

	/**
	 * Returns null when nothing is playable and returns a lone playable card at once. With
	 * partnership on and a partner (seat index mod 4) holding twos, the three-based search runs
	 * first, then the four-based search, then getMyBestCard over both players' twos. Otherwise
	 * getMyBestCard runs with only this player's twos.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int playerIndex, 
								   ArrayList<Integer> valuesPlayed, Object trixTakerObj) {
		
		ArrayList<MazziSprite> availableCards = getTrixAvailableCards(players.get(playerIndex).getCards(), valuesPlayed);
		ArrayList<MazziSprite> myTwoCards = getTrixTwoCards(players.get(playerIndex).getCards());
		
		if (availableCards != null &&
			availableCards.size() != 0) {
			
			if (availableCards.size() == 1)
				return availableCards.get(0);
			
			if (Trix.this.trixOptions.isPartnership()) {
				
				// the partner sits opposite, two seats away
				ArrayList<MazziSprite> partnerTwoCards = getTrixTwoCards(players.get((playerIndex + 2) % 4).getCards());
				
				if (partnerTwoCards.size() > 0) {
					
					// The player's full hand goes in as myCards, so these checks look for a
					// three or four in the same suit as a partner's two.
					MazziSprite card = hasThreeFromPartnerTwos(partnerTwoCards, players.get(playerIndex).getCards(), availableCards);
					if (card != null)
						return card;
					
					card = hasFourFromPartnerTwos(partnerTwoCards, players.get(playerIndex).getCards(), availableCards);
					if (card != null)
						return card;
					
					// Merging both players' twos makes getMyBestCard favour suits where either
					// player holds the two.
					ArrayList<MazziSprite> twoCards = new ArrayList<MazziSprite>();
					
					for (int i = 0; i < myTwoCards.size(); i++) {
						twoCards.add(myTwoCards.get(i));
					}
					
					for (int i = 0; i < partnerTwoCards.size(); i++) {
						twoCards.add(partnerTwoCards.get(i));
					}
				
					return getMyBestCard(availableCards, twoCards, players.get(playerIndex).getCards());
				}
			}
			
			return getMyBestCard(availableCards, myTwoCards, players.get(playerIndex).getCards());
		}
		
		return null;
	}
	
	/**
	 * Goes through the partner's twos in list order. When the hand holds the three of a two's
	 * suit, it returns the first playable card of that suit that is not a queen, king or ace.
	 * Returns null if no suit matches.
	 */
	private MazziSprite hasThreeFromPartnerTwos(ArrayList<MazziSprite> partnerTwoCards, ArrayList<MazziSprite> myCards, 
										        ArrayList<MazziSprite> myAvailableCards) {
		
		for (int i = 0; i < partnerTwoCards.size(); i++) {
			for (int j = 0; j < myCards.size(); j++) {
				if (myCards.get(j).getCard().mColor == partnerTwoCards.get(i).getCard().mColor &&
					myCards.get(j).getCard().mValue == Value.THREE) {
					for (int k = 0; k < myAvailableCards.size(); k++) {
						if (myAvailableCards.get(k).getCard().mColor == partnerTwoCards.get(i).getCard().mColor &&
							myAvailableCards.get(k).getCard().mValue != Value.QUEEN &&
							myAvailableCards.get(k).getCard().mValue != Value.KING &&
							myAvailableCards.get(k).getCard().mValue != Value.ACE) {
							
							return myAvailableCards.get(k);
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Runs the same search as hasThreeFromPartnerTwos but keys on holding the four of the suit.
	 * getBestCard calls it only after the three-based search returns null.
	 */
	private MazziSprite hasFourFromPartnerTwos(ArrayList<MazziSprite> partnerTwoCards, ArrayList<MazziSprite> myCards, 
											   ArrayList<MazziSprite> myAvailableCards) {
		
		for (int i = 0; i < partnerTwoCards.size(); i++) {
			for (int j = 0; j < myCards.size(); j++) {
				if (myCards.get(j).getCard().mColor == partnerTwoCards.get(i).getCard().mColor &&
					myCards.get(j).getCard().mValue == Value.FOUR) {
					for (int k = 0; k < myAvailableCards.size(); k++) {
						if (myAvailableCards.get(k).getCard().mColor == partnerTwoCards.get(i).getCard().mColor &&
							myAvailableCards.get(k).getCard().mValue != Value.QUEEN &&
							myAvailableCards.get(k).getCard().mValue != Value.KING &&
							myAvailableCards.get(k).getCard().mValue != Value.ACE) {
							
							return myAvailableCards.get(k);
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Chooses a branch by whether any playable card other than a queen, king or ace shares a suit
	 * with a two in twosInPlay. Within each branch the pickers are tried in order.
	 */
	private MazziSprite getMyBestCard(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> twosInPlay,
									  ArrayList<MazziSprite> myCards) {

		ArrayList<MazziSprite> twoCards = getMyTwosAvailable(availableCards, twosInPlay);
		
		if (twoCards.size() == 0) {
			
			// Order in this branch: ace, then a queen whose ace is in hand, then a card adjacent
			// to a held card, then king. After that comes the card with the most lower same-suit
			// cards held, then queen, then the card furthest above a lower same-suit card, and
			// finally the lowest value.
			MazziSprite card = getAces(availableCards);
			if (card != null)
				return card;
		
	 		card = getQueensIfHasAce(availableCards, myCards);
			if (card != null)
				return card;
		
			card = getSerial(availableCards, myCards);
			if (card != null)
				return card;
		
			card = getKings(availableCards);
			if (card != null)
				return card;
			
			card = getMostCardHasNext(availableCards, myCards);
			if (card != null)
				return card;
		
			card = getQueens(availableCards);
			if (card != null)
				return card;
		
			card = getMaxGapCard(availableCards, myCards);
			if (card != null)
				return card;

			// getSmallestValue needs a non-empty list. getBestCard calls this method only with a
			// non-empty availableCards, so this branch always returns a card.
			return getSmallestValue(availableCards);
		} else {
			
			// With one candidate it is played directly. Otherwise a jack whose ten is not in hand
			// comes first, then any jack, then the highest value.
			if (twoCards.size() == 1)
				return twoCards.get(0);
			
		    MazziSprite card = getJackNotSerial(twoCards, myCards);
		    if (card != null)
		    	return card;
		
		    card = getJack(twoCards);
		    if (card != null)
			    return card;
		    
		    card = getHighestValue(twoCards);
		    if (card != null)
		    	return card;
		
		    card = getMinCardHasNext(twoCards, myCards);
		    if (card != null)
		    	return card;
		
		    card = getMostCardHasNext(twoCards, myCards);
		    if (card != null)
		    	return card;
		
			return getSmallestValue(twoCards);
		}
	}

	/**
	 * Returns false unless the fresh-trix option is set. Four twos make the hand fresh, and fewer
	 * than three never do.
	 */
	@Override
	public boolean isFresh(ArrayList<MazziSprite> cards) {
		
		if (Options.getInstance().isFreshTrix()) {

			int countTwos = 0;
			boolean clubTwo = false;
			boolean clubThree= false;
			boolean heartTwo = false;
			boolean heartThree= false;
			boolean spadeTwo = false;
			boolean spadeThree= false;
			boolean diamondTwo = false;
			boolean diamondThree= false;
		
			for (int i = 0; i < cards.size(); i++) {
			
				if (cards.get(i).getCard().mColor == Color.CLUB &&
						cards.get(i).getCard().mValue == Value.TWO) {
					countTwos ++;
					clubTwo = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.CLUB &&
						cards.get(i).getCard().mValue == Value.THREE) {
					clubThree = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.HEART &&
						cards.get(i).getCard().mValue == Value.TWO) {
					countTwos ++;
					heartTwo = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.HEART &&
						cards.get(i).getCard().mValue == Value.THREE) {
					heartThree = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.SPADE &&
						cards.get(i).getCard().mValue == Value.TWO) {
					countTwos ++;
					spadeTwo = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.SPADE &&
						cards.get(i).getCard().mValue == Value.THREE) {
					spadeThree = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.DIAMOND &&
						cards.get(i).getCard().mValue == Value.TWO) {
					countTwos ++;
					diamondTwo = true;
				}
			
				if (cards.get(i).getCard().mColor == Color.DIAMOND &&
						cards.get(i).getCard().mValue == Value.THREE) {
					diamondThree = true;
				}
			}
		
			if (countTwos == 4)
				return true;
			else if (countTwos < 3)
				return false;
		
			// With exactly three twos, the hand is fresh when it holds the three of the suit whose
			// two is missing. Example: twos of clubs, hearts and spades plus the three of diamonds
			// returns true at the diamond check.
			if (!clubTwo && clubThree)
				return true;
		
			if (!heartTwo && heartThree)
				return true;
		
			if (!spadeTwo && spadeThree)
				return true;
		
			if (!diamondTwo && diamondThree)
				return true;
		}
		
		return false;
	}

	/**
	 * This overload makes no choice and returns null.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}
	
	/**
	 * Keeps playable cards whose suit matches a card in myTwoCards, skipping queens, kings and
	 * aces.
	 */
	private ArrayList<MazziSprite> getMyTwosAvailable(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myTwoCards) {
		
		ArrayList<MazziSprite> myTwos = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < availableCards.size(); i++) {
			for (int j = 0; j < myTwoCards.size(); j++) {
				if (availableCards.get(i).getCard().mColor == myTwoCards.get(j).getCard().mColor &&
					availableCards.get(i).getCard().mValue != Value.QUEEN &&
					availableCards.get(i).getCard().mValue != Value.KING &&
					availableCards.get(i).getCard().mValue != Value.ACE) {
					
					myTwos.add(availableCards.get(i));
				}
			}
		}
		return myTwos;
	}
	
	/**
	 * getAces, getKings, getQueens and getJack each return the first card of their rank in list
	 * order, or null if there is none.
	 */
	private MazziSprite getAces(ArrayList<MazziSprite> availableCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.ACE)
				return availableCards.get(i);
		}	
		return null;
	}
	
	private MazziSprite getKings(ArrayList<MazziSprite> availableCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.KING)
				return availableCards.get(i);
		}
		
		return null;
	}
	
	private MazziSprite getQueens(ArrayList<MazziSprite> availableCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.QUEEN)
				return availableCards.get(i);
		}
		
		return null;
	}
	
	private MazziSprite getJack(ArrayList<MazziSprite> availableCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.JACK)
				return availableCards.get(i);
		}
		
		return null;
	}
	
	/**
	 * Each jack overwrites card and is cleared if the ten of its suit is in hand, so only the last
	 * jack in the list decides the result.
	 */
	private MazziSprite getJackNotSerial(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		MazziSprite card = null;
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.JACK) {
				
				card = availableCards.get(i);
				
				for (int j = 0; j < myCards.size(); j++) {
					if (myCards.get(j).getCard().mValue == Value.TEN &&
						myCards.get(j).getCard().mColor == availableCards.get(i).getCard().mColor) {
						
						card = null;
					}
				}
			}
		}
		return card;
	}
	
	/**
	 * Returns the first playable queen whose suit's ace is also in hand, else null.
	 */
	private MazziSprite getQueensIfHasAce(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().mValue == Value.QUEEN) {
				for (int j = 0; j < myCards.size(); j++) {
			
					if (myCards.get(j).getCard().mValue == Value.ACE &&
						myCards.get(j).getCard().mColor == availableCards.get(i).getCard().mColor) {
					
						return availableCards.get(i);
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first playable card whose ordinal is one above or one below a held card's
	 * ordinal. Example: holding ordinal 7, a playable card of ordinal 8 or 6 is returned. A held
	 * ace does not count as the card below.
	 */
	private MazziSprite getSerial(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		for (int i = 0; i < availableCards.size(); i++) {
			for (int j = 0; j < myCards.size(); j++) {
				if ((availableCards.get(i).getCard().ordinal() == myCards.get(j).getCard().ordinal() + 1 &&
					 myCards.get(j).getCard().mValue != Value.ACE) ||
					(availableCards.get(i).getCard().ordinal() == myCards.get(j).getCard().ordinal() - 1)) {
					
					return availableCards.get(i);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * For each playable card, measures the ordinal distance down to held same-suit cards and
	 * returns the card with the largest distance. Example: a playable ordinal 9 with a held
	 * same-suit ordinal 3 gives 6. Returns null when no playable card has a lower held card of its
	 * suit. The list must be non-empty because get(0) is read.
	 */
	private MazziSprite getMaxGapCard(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		MazziSprite card = availableCards.get(0);
		int max = 0;
		
		for (int i = 0; i < availableCards.size(); i++) {
			int temp = 0;
			for (int j = 0; j < myCards.size(); j++) {
				if (myCards.get(j).getCard().mColor == availableCards.get(i).getCard().mColor &&
					myCards.get(j).getCard().ordinal() < availableCards.get(i).getCard().ordinal()) {
				
					temp = availableCards.get(i).getCard().ordinal() - myCards.get(j).getCard().ordinal();
				}
				// Because the check sits inside the inner loop, max records the peak temp even
				// though later matches overwrite temp.
				if (temp > max) {
					max = temp;
					card = availableCards.get(i);
				}
			}
		}
		
		if (max == 0)
			return null;
		
		return card;
	}
	
	/**
	 * Counts held same-suit cards with a lower ordinal than each playable card and returns the
	 * card with the highest count. Ties keep the earlier card, and the method returns null if
	 * every count is zero.
	 */
	private MazziSprite getMostCardHasNext(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		MazziSprite card = availableCards.get(0);
		int more = 0;
		
		for (int i = 0; i < availableCards.size(); i++) {
			int temp = 0;
			for (int j = 0; j < myCards.size(); j++) {
				if (myCards.get(j).getCard().mColor == availableCards.get(i).getCard().mColor &&
					myCards.get(j).getCard().ordinal() < availableCards.get(i).getCard().ordinal()) {
				
					temp ++;
				}
				if (temp > more) {
					more = temp;
					card = availableCards.get(i);
				}
			}
		}
		if (more == 0)
			return null;
		
		return card;
	}
	
	/**
	 * Starts from the first card and a limit of 3, and replaces the pick whenever the running
	 * count drops below the lowest seen. It never returns null.
	 */
	private MazziSprite getMinCardHasNext(ArrayList<MazziSprite> availableCards, ArrayList<MazziSprite> myCards) {
		
		MazziSprite card = availableCards.get(0);
		int less = 3;
		
		for (int i = 0; i < availableCards.size(); i++) {
			int temp = 0;
			for (int j = 0; j < myCards.size(); j++) {
				if (myCards.get(j).getCard().mColor == availableCards.get(i).getCard().mColor &&
					myCards.get(j).getCard().ordinal() < availableCards.get(i).getCard().ordinal()) {
				
					temp ++;
				}
				if (temp < less) {
					less = temp;
					card = availableCards.get(i);
				}
			}
		}
		
		return card;
	}
	
	/**
	 * Compares ordinal % 13, so cards of different suits are ranked by their place within each
	 * block of 13 ordinals. The first card wins ties, and the list must be non-empty.
	 */
	private MazziSprite getSmallestValue(ArrayList<MazziSprite> availableCards) {
		
		MazziSprite card = availableCards.get(0);
		
		for (int i = 1; i < availableCards.size(); i++) {
			if (availableCards.get(i).getCard().ordinal() % 13 < card.getCard().ordinal() % 13)
				card = availableCards.get(i);
		}
		
		return card;
	}

	/**
	 * Returns the card with the largest ordinal % 13, keeping the earliest on ties. Returns null
	 * only for an empty list.
	 */
	private MazziSprite getHighestValue(ArrayList<MazziSprite> twoCards) {

	    MazziSprite card = null;
	    
	    for (int i = 0; i < twoCards.size(); i++) {
	    	
	    	if (card == null) {
	    		if (twoCards.get(i).getCard().mValue != Value.ACE ||
	    			twoCards.get(i).getCard().mValue != Value.KING ||
	    			twoCards.get(i).getCard().mValue != Value.QUEEN) {
	    			card = twoCards.get(i);
	    		}
	    	} else {
	    		
	    		if (twoCards.get(i).getCard().ordinal() % 13 > card.getCard().ordinal() % 13 &&
		    		(twoCards.get(i).getCard().mValue != Value.ACE ||
		    		 twoCards.get(i).getCard().mValue != Value.KING ||
		             twoCards.get(i).getCard().mValue != Value.QUEEN)) {
		    		 
		    		card = twoCards.get(i);
		    	}
			}
		}
		
		return card;
	}

	/**
	 * Returns the player's twos in hand order, in a new list.
	 */
	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		ArrayList<MazziSprite> cards = player.getCards();
		ArrayList<MazziSprite> result = new ArrayList<MazziSprite>();
	 	for (MazziSprite card : cards) {
			if (card.getCard().mValue == Value.TWO)
				result.add(card);
		}
		return result;
	}
}
