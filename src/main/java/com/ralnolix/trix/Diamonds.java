/*
 * Chooses the computer player's card for the diamonds contract of a four-seat trick game, and
 * scores a hand's diamond holding for that contract. getBestCard looks at the cards already played
 * to the trick and sends the choice to a leading routine or to a reply routine. When the Options
 * singleton says seats play as partners, the third and last seats get their own routines. A
 * routine may return null when it finds nothing, and the caller then falls back to
 * getColoredCardToOut and finally to an end of the hand. The routines compare mSeq within one
 * color, read the PlayedCards singleton for what is still unplayed, and hasHigher reads the other
 * players' hands directly.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;

import java.util.ArrayList;

public class Diamonds extends GameOrder {

	private ArrayList<Card> diamondsPlayed = null;
	
	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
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
	 * Scores a hand by counting its diamonds, and how many of those are below the seven. For
	 * example, total 3 with below 0 gives 60, total 4 with below 0 gives 20,
	 * and total 0 gives 100.
	 */
	public static int getBasicDiamonds(ArrayList<MazziSprite> cards){
		// The branches below are tested top to bottom. Five or more diamonds give 100 whatever
		// below holds, and any low diamond in a hand of one to four also gives 100. For example,
		// total 2 with below 1 stops at the second test and returns 100.
		int total = 0;
		int below = 0;
		
		for (int i=0; i < cards.size(); i++){
			if (cards.get(i).getCard().mColor == Color.DIAMOND){
				total++;
				// Low diamonds are found by enum position, so this relies on Card declaring the
				// lower diamonds before DIAMOND_SEVEN.
				if (cards.get(i).getCard().ordinal() < Card.DIAMOND_SEVEN.ordinal())
					below++;
			}
		}
		
		if (total >= 5){
			return 100;
		} else if (total < 5 && below > 0){
			return 100;
		} else if (total > 3 && below == 0){
			return 20;
		} else if (total > 0 && below ==0){
			return 60;
		} else if (total == 0){
			return 100;
		} else {
			return 0;
		}
		
	}
	
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int playerIndex ,ArrayList<Integer> dontPal, Object rounds) {
		
		// The Options singleton says whether seats play as partners, which switches on the
		// seat-specific reply routines below.
		Options options = Options.getInstance();
		
		// rounds is taken as the sprites already played to the current trick, in play order, so
		// its size tells which seat is moving. A value that is not an ArrayList throws
		// ClassCastException here.
		@SuppressWarnings("unchecked")
		ArrayList<MazziSprite> playedCards = (ArrayList<MazziSprite>) rounds;
		if (options.isPartnership()){
			// Leading: getMaxGap picks a color and findWhatToPlay picks a card in it. When the
			// hand holds none of that color, the first card of the hand is led, which throws if
			// the hand is empty.
			if (playedCards == null || playedCards.size() == 0) {
				MazziSprite sp = findWhatToPlay(getMaxGap(players, playerIndex), players, playerIndex);
				if (sp != null){
					return sp;
				}else
					return players.get(playerIndex).getCards().get(0);
			} else {
						
						// One card on the table means the second seat, which uses the same general
						// reply as the game without partners.
						if (playedCards.size() == 1){
							MazziSprite sp = findWhatToAnswer(playedCards, players, playerIndex);
						
							if (sp != null){
								return sp;
							}else{
								// This fallback chain is shared by every reply branch: a discard
								// from getColoredCardToOut, else the last card of the hand in its
								// stored order.
								MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
								if (temp != null){
									return temp;
								}
								return players.get(playerIndex).getCards().get(
										players.get(playerIndex).getCards().size() - 1);
							}
						}else if (playedCards.size() == 2){
					
							// Two cards on the table means the third seat, whose partner made the
							// lead.
							MazziSprite sp = findWhatToAnswerP(playedCards, players, playerIndex);
							
							if (sp != null){
								return sp;
							}else{
								MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
								if (temp != null){
									return temp;
								}
								return players.get(playerIndex).getCards().get(
										players.get(playerIndex).getCards().size() - 1);
							}
						} else {
							
							// Three or more cards on the table means the last seat, handled by
							// findWhatToAnswerL.
							MazziSprite sp = findWhatToAnswerL(playedCards, players, playerIndex);
							
							if (sp != null){
								return sp;
							}else{
								MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
								if (temp != null){
									return temp;
								}
								return players.get(playerIndex).getCards().get(
										players.get(playerIndex).getCards().size() - 1);
							}
						}
				
			}
		}else{
			// Without partners, every position after the lead goes through findWhatToAnswer, which
			// itself checks how many cards are on the table.
			if (playedCards == null || playedCards.size() == 0) {
				MazziSprite sp = findWhatToPlay(getMaxGap(players, playerIndex), players, playerIndex);
				if (sp != null){
					return sp;
				}else
					return players.get(playerIndex).getCards().get(0);
			} else {
				MazziSprite sp = findWhatToAnswer(playedCards, players, playerIndex);
				if (sp != null){
					return sp;
				}else{
					MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
					if (temp != null){
						return temp;
					}
					return players.get(playerIndex).getCards().get(
							players.get(playerIndex).getCards().size() - 1);
				}
			}
		}
		
	}
	
	/**
	 * Chooses the third seat's card when partners play, treating the lead as the partner's card.
	 * On a diamond lead it tries to stay under whichever diamond currently wins; when the
	 * partner's lead still holds, it first tries getHigherThanPartnerWith1 and then
	 * getHigherThanPartnerWith2. On any other lead it defers to findWhatToAnswer. It returns null
	 * only when the seat cannot follow color and getColoredCardToOut finds no discard.
	 */
	private MazziSprite findWhatToAnswerP(ArrayList<MazziSprite> playedCards,
			ArrayList<Player> players, int playerIndex) {
		
		// sameColor keeps the hand's own order, so each "last card" fallback below means the last
		// one stored, not one picked by rank.
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++){
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor){
				sameColor.add(players.get(playerIndex).getCards().get(i));
			}
		}
		
		if (playedCards.get(0).getCard().mColor == Color.DIAMOND){//diamond lead
			if (sameColor.size() <= 0){
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}else{
				
				//if second player has lead diamond
				if (playedCards.get(1).getCard().mColor == Color.DIAMOND){
					//if partner loosing
					if (playedCards.get(0).getCard().mSeq < playedCards.get(1).getCard().mSeq){
						
						// The second seat's diamond outranks the lead, so that card is the one to
						// stay under.
						MazziSprite temp = getSmallerThan(playedCards.get(1).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							// Unplayed diamonds are counted as 13 minus those played, and the
							// hasHigher threshold is half of those not in this hand. For example,
							// 13 - 5 played = 8, minus 3 held = 5, halved to 2, so a card
							// qualifies only if other hands hold at least 3 higher diamonds.
							int remainingCards = 13 - PlayedCards.getInstance().getCardPlayedCount(playedCards.get(0).getCard().mColor);
							// The scan runs from the last stored card down to index 1; the final
							// return covers the case where none qualifies.
							for (int i = sameColor.size() - 1; i > 0; i--){
								//look for a card that enough other cards can still beat
								if (hasHigher(sameColor.get(i).getCard(), (remainingCards - sameColor.size())/2, players, playerIndex)){
									return sameColor.get(i);
								}
							}
							
							// No card is both under the winner and covered by enough higher
							// diamonds, so the last diamond held is given up.
							return sameColor.get(sameColor.size() - 1);
						}
						
					}else{//partner winning
						
						// The second card is not a higher diamond, so the partner's lead still
						// holds the trick. The two partner helpers are tried before ducking under
						// the lead.
						MazziSprite temp = getHigherThanPartnerWith1(playedCards.get(0).getCard(), sameColor);
						if (temp != null){
							return temp;
						}
						
						temp = getHigherThanPartnerWith2(playedCards.get(0).getCard(), sameColor);
						if (temp != null){
							return temp;
						}
						
						temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							int remainingCards = 13 - PlayedCards.getInstance().getCardPlayedCount(playedCards.get(0).getCard().mColor);
							for (int i = sameColor.size() - 1; i > 0; i--){
								//look for a card that enough other cards can still beat
								if (hasHigher(sameColor.get(i).getCard(), (remainingCards - sameColor.size())/2, players, playerIndex)){
									return sameColor.get(i);
								}
							}
							
							return sameColor.get(sameColor.size() - 1);
						}
						
					}
				}else{
					//second player did not play diamond
					
					MazziSprite temp = getHigherThanPartnerWith1(playedCards.get(0).getCard(), sameColor);
					if (temp != null){
						return temp;
					}
					
					temp = getHigherThanPartnerWith2(playedCards.get(0).getCard(), sameColor);
					if (temp != null){
						return temp;
					}
					
					// With an off-color second card only the lead competes for the trick, so the
					// duck is made under the lead itself.
					temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
					if (temp != null){
						return temp;
					}else{
						int remainingCards = 13 - PlayedCards.getInstance().getCardPlayedCount(playedCards.get(0).getCard().mColor);
						for (int i = sameColor.size() - 1; i > 0; i--){
							//look for a card that enough other cards can still beat
							if (hasHigher(sameColor.get(i).getCard(), (remainingCards - sameColor.size())/2, players, playerIndex)){
								return sameColor.get(i);
							}
						}
						
						return sameColor.get(sameColor.size() - 1);
					}
					
				}
			}
		}else{
			//lead is not diamond
			
			if (sameColor.size() > 0){
				
				// On a non-diamond lead the third seat plays as a seat without a partner would.
				MazziSprite temp = findWhatToAnswer(playedCards, players, playerIndex);
				if (temp != null){
					return temp;
				}else {
					temp = getColoredCardToOut(players.get(playerIndex));
					if (temp != null){
						return temp;
					}
					
					return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size() - 1);
				}
				
			}else{
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}
		}
	}
	
	/**
	 * Chooses the last seat's card when partners play, from the three cards already on the table.
	 * Each branch finds the card currently winning in the lead color and asks getSmallerThan for a
	 * held card under it, falling back to the last stored card of that color. A non-diamond trick
	 * with no diamond in it goes to findWhatToAnswer instead.
	 */
	private MazziSprite findWhatToAnswerL(ArrayList<MazziSprite> playedCards,
			ArrayList<Player> players, int playerIndex) {
		
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++){
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor){
				sameColor.add(players.get(playerIndex).getCards().get(i));
			}
		}
		
		if (playedCards.get(0).getCard().mColor == Color.DIAMOND){//diamond lead
			if (sameColor.size() <= 0){
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}else{
				
				//second card beat the lead
				if (playedCards.get(1).getCard().mColor == Color.DIAMOND
						&& playedCards.get(0).getCard().mSeq < playedCards.get(1).getCard().mSeq){
					
					//third card beat the second
					if (playedCards.get(2).getCard().mColor == Color.DIAMOND
							&& playedCards.get(1).getCard().mSeq < playedCards.get(2).getCard().mSeq){
						MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
					}
					// The second card beat the lead and the third did not top it, so the last
					// diamond held is returned without trying to duck.
					return sameColor.get(sameColor.size() - 1);
				}
				
				// The second card did not top the lead, so only the lead and the third card can be
				// winning.
				if (playedCards.get(2).getCard().mColor == Color.DIAMOND){
					
					//third card beat the lead
					if (playedCards.get(0).getCard().mSeq < playedCards.get(2).getCard().mSeq){
						
						MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
						
					}else{
						
						MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
						
					}
				
				}else{
					
					MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
					if (temp != null){
						return temp;
					}else{
						return sameColor.get(sameColor.size() - 1);
					}
					
				}
				
			}
		}else{
			//lead is not diamond
			if (sameColor.size() > 0){
				
				//a diamond was played in this round
				if (playedCards.get(1).getCard().mColor == Color.DIAMOND || playedCards.get(2).getCard().mColor == Color.DIAMOND){
					// These nested tests find the highest lead-color card among the three. The
					// second card counts only if it follows color and beats the lead, and the
					// third only if it follows color and beats the best so far. For example, lead
					// 5, second 9 and third 7, all in the lead color, lead to a duck under the 9.
					if (playedCards.get(0).getCard().mColor == playedCards.get(1).getCard().mColor){
						if (playedCards.get(0).getCard().mSeq < playedCards.get(1).getCard().mSeq){
							if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
								if (playedCards.get(2).getCard().mSeq < playedCards.get(1).getCard().mSeq){
									MazziSprite temp = getSmallerThan(playedCards.get(1).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
								}else{
									MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
									
								}
							}else{
								MazziSprite temp = getSmallerThan(playedCards.get(1).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
								
							}
								
						}else{
							
							if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
								if (playedCards.get(2).getCard().mSeq < playedCards.get(0).getCard().mSeq){
									MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
								}else{
									MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
									
								}
							}else{
								MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
								
							}
							
						}
					}else{
						if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
							if (playedCards.get(2).getCard().mSeq < playedCards.get(0).getCard().mSeq){
								MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
							}else{
								MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
								
							}
						}else{
							MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
							if (temp != null){
								return temp;
							}else{
								return sameColor.get(sameColor.size() - 1);
							}
							
						}
					}
					
				}else{
					// No diamond has been played on this non-diamond trick, so the general reply
					// is used.
					MazziSprite temp = findWhatToAnswer(playedCards, players, playerIndex);
					if (temp != null){
						return temp;
					}else {
						temp = getColoredCardToOut(players.get(playerIndex));
						if (temp != null){
							return temp;
						}
						
						return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size() - 1);
					}
				}
			}else{
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}
		}
	}
	
	/**
	 * Same structure as findWhatToAnswerL, with one difference on a non-diamond lead that has a
	 * diamond in the trick. While the second card holds the trick in the lead color, this routine
	 * returns the last stored card of that color instead of ducking under it.
	 */
	private MazziSprite findWhatToAnswerLPartner(ArrayList<MazziSprite> playedCards,
			ArrayList<Player> players, int playerIndex) {
		
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++){
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor){
				sameColor.add(players.get(playerIndex).getCards().get(i));
			}
		}
		
		if (playedCards.get(0).getCard().mColor == Color.DIAMOND){//diamond lead
			if (sameColor.size() <= 0){
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}else{
				
				//second card beat the lead
				if (playedCards.get(1).getCard().mColor == Color.DIAMOND
						&& playedCards.get(0).getCard().mSeq < playedCards.get(1).getCard().mSeq){
					
					//third card beat the second
					if (playedCards.get(2).getCard().mColor == Color.DIAMOND
							&& playedCards.get(1).getCard().mSeq < playedCards.get(2).getCard().mSeq){
						MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
					}
					return sameColor.get(sameColor.size() - 1);
				}
				
				if (playedCards.get(2).getCard().mColor == Color.DIAMOND){
					
					//third card beat the lead
					if (playedCards.get(0).getCard().mSeq < playedCards.get(2).getCard().mSeq){
						
						MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
						
					}else{
						
						MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
						if (temp != null){
							return temp;
						}else{
							return sameColor.get(sameColor.size() - 1);
						}
						
					}
				
				}else{
					
					MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
					if (temp != null){
						return temp;
					}else{
						return sameColor.get(sameColor.size() - 1);
					}
					
				}
				
			}
		}else{
			//lead is not diamond
			if (sameColor.size() > 0){
				
				//a diamond was played in this round
				if (playedCards.get(1).getCard().mColor == Color.DIAMOND || playedCards.get(2).getCard().mColor == Color.DIAMOND){
					if (playedCards.get(0).getCard().mColor == playedCards.get(1).getCard().mColor){
						if (playedCards.get(0).getCard().mSeq < playedCards.get(1).getCard().mSeq){
							if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
								if (playedCards.get(2).getCard().mSeq < playedCards.get(1).getCard().mSeq){
									return sameColor.get(sameColor.size() - 1);
								}else{
									MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
									
								}
							}else{
								return sameColor.get(sameColor.size() - 1);
								
							}
								
						}else{
							
							if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
								if (playedCards.get(2).getCard().mSeq < playedCards.get(0).getCard().mSeq){
									MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
								}else{
									MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
									if (temp != null){
										return temp;
									}else{
										return sameColor.get(sameColor.size() - 1);
									}
									
								}
							}else{
								MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
								
							}
							
						}
					}else{
						if (playedCards.get(0).getCard().mColor == playedCards.get(2).getCard().mColor){
							if (playedCards.get(2).getCard().mSeq < playedCards.get(0).getCard().mSeq){
								MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
							}else{
								MazziSprite temp = getSmallerThan(playedCards.get(2).getCard(), sameColor);
								if (temp != null){
									return temp;
								}else{
									return sameColor.get(sameColor.size() - 1);
								}
								
							}
						}else{
							MazziSprite temp = getSmallerThan(playedCards.get(0).getCard(), sameColor);
							if (temp != null){
								return temp;
							}else{
								return sameColor.get(sameColor.size() - 1);
							}
							
						}
					}
					
				}else{
					MazziSprite temp = findWhatToAnswer(playedCards, players, playerIndex);
					if (temp != null){
						return temp;
					}else {
						temp = getColoredCardToOut(players.get(playerIndex));
						if (temp != null){
							return temp;
						}
						
						return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size() - 1);
					}
				}
			}else{
				MazziSprite temp = getColoredCardToOut(players.get(playerIndex));
				if (temp != null){
					return temp;
				}
				return null;
			}
		}
	}
	
	/**
	 * Picks a card to lead from the given color. One held card is led as is, and with two the
	 * second stored card is led. With three or more, the held cards are compared pairwise against
	 * the PlayedCards list of unplayed values in that color. Returns null only when the hand holds
	 * none of the color.
	 */
	private MazziSprite findWhatToPlay(Color color, ArrayList<Player> players,
			int playerIndex) {
		ArrayList<MazziSprite> same = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++){
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == color){
				same.add(players.get(playerIndex).getCards().get(i));
			}
		}
		
		if (same.size() == 0){
			return null;
		}else if (same.size() == 1){
			return same.get(0);
		}else if (same.size() == 2){
			return same.get(1);
		}else{
			
			// list holds the values of this color still unplayed according to the PlayedCards
			// singleton. The scan below compares the i-th held card with the i-th entry of list.
			ArrayList<Integer> list = PlayedCards.getInstance().getCardNotPlayedArray(color);
			
			// A positive gap means more values are unplayed than this hand holds. With a gap of
			// zero or less no scan runs, and the last stored card is led.
			int gap = list.size() - same.size();
			if (gap > 0){//if there is gap
				if (same.size() > list.size()){
					for (int i = 0;i < list.size(); i++){
						if (same.get(i).getCard().mSeq > list.get(i)){
							return same.get(i);
						}
					}
				}else{
					for (int i = 0;i < same.size(); i++){
						// Returns the first held card that outranks the unplayed value at the same
						// position. For example, held 2, 5, 9 against unplayed 1, 2, 5, 9, 11
						// gives gap 2 and returns the 2 at once, since 2 > 1.
						if (same.get(i).getCard().mSeq > list.get(i)){
							return same.get(i);
						}
					}
				}	
			}
			
			return same.get(same.size()-1);
		}
	}

	/**
	 * Looks for a color to throw off. Hand cards are bucketed by color, then diamonds, clubs and
	 * spades are checked in that order with the same pairwise unplayed-list test as
	 * findWhatToPlay. The first color where a held card outranks its paired unplayed value gives
	 * up its last stored card. Returns null when no checked color qualifies.
	 */
	private MazziSprite getColoredCardToOut(Player player) {
		
		ArrayList<MazziSprite> c = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> h = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> s = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> d = new ArrayList<MazziSprite>();
		
		for (int j = 0; j < player.getCards().size(); j++){
			
			switch (player.getCards().get(j).getCard().mColor){
			case CLUB:
				c.add(player.getCards().get(j));
				break;
			case HEART:
				h.add(player.getCards().get(j));
				break;
			case SPADE:
				s.add(player.getCards().get(j));
				break;
			case DIAMOND:
				d.add(player.getCards().get(j));
				break;
			}
		}

		PlayedCards played = PlayedCards.getInstance();
		ArrayList<Color> colorToCheck = new ArrayList<Color>();
		//diamond first
		colorToCheck.add(Color.DIAMOND);
		colorToCheck.add(Color.CLUB);
		colorToCheck.add(Color.HEART);
		colorToCheck.add(Color.SPADE);
		
		for (int k = 0; k < colorToCheck.size(); k++){
			
			ArrayList<MazziSprite> cards = null;
			ArrayList<Integer> list = null;
			
			//hearts are not checked
			switch (colorToCheck.get(k)){
			case CLUB:
				list = played.getCardNotPlayedArray(colorToCheck.get(k));
				cards = c;
				break;
			case SPADE:
				list = played.getCardNotPlayedArray(colorToCheck.get(k));
				cards = s;
				break;
			case DIAMOND:
				list = played.getCardNotPlayedArray(colorToCheck.get(k));
				cards = d;
				break;
			default:
				break;
			}
			
			if (cards != null){
				
				int gap = list.size() - cards.size();
				if (gap > 0){//if there is gap
					boolean hasLeadCard = false;
					if (cards.size() > list.size()){
						for (int i = 0;i < list.size(); i++){
							// The scan does not stop at the first match; it only records that one
							// exists. The card returned is always the last stored card of the
							// color.
							if (cards.get(i).getCard().mSeq > list.get(i)){
								hasLeadCard = true;
							}
						}
					}else{
						for (int i = 0;i < cards.size(); i++){
							if (cards.get(i).getCard().mSeq > list.get(i)){
								hasLeadCard = true;
							}
						}
					}
					
					if (hasLeadCard){
						return cards.get(cards.size()-1);
					}
					
				}
			}
		}
		return null;
	}

	/**
	 * General reply, used for every seat without partners, for the second seat with partners, and
	 * as a fallback by the partner routines. It collects held cards of the lead color, returns
	 * null when there are none, and plays the only one when there is one. A diamond lead, or a
	 * color with at most two unplayed cards outside this hand, takes the careful path that tries
	 * to stay under the trick's highest card. Otherwise the last stored card of the color is
	 * played.
	 */
	private MazziSprite findWhatToAnswer(ArrayList<MazziSprite> playedCards,
			ArrayList<Player> players, int playerIndex) {
		
		ArrayList<MazziSprite> sameColor = new ArrayList<MazziSprite>();
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++){
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor){
				sameColor.add(players.get(playerIndex).getCards().get(i));
			}
		}
		
		// cardsLeft counts the lead color's unplayed cards as 13 minus those played. For example,
		// 13 - 6 played = 7; holding 5 of them leaves 2 elsewhere, which sends even a non-diamond
		// lead down the careful path.
		int cardsLeft = 13 - PlayedCards.getInstance().getCardPlayedCount(playedCards.get(0).getCard().mColor);
		
		if (sameColor.size() == 0){
			return null;
		}else if (sameColor.size() == 1){
			return sameColor.get(0);
		}else{
			
			if (playedCards.get(0).getCard().mColor == Color.DIAMOND || (cardsLeft - sameColor.size() <= 2)){
				
				// maxSeq is the rank currently winning in the lead color, and count is how many
				// held cards fall under it.
				int maxSeq = getMaxValue(playedCards);
				int count = getMinCount(sameColor, maxSeq);
				
				if (count > 1){//several cards below the highest played
					
					return getCardSmallerThanMax(sameColor, maxSeq);
					
				}else if (count == 0){//no card below the highest played
					
					// Every held card is above the winner here, so the choice depends on who still
					// plays after this seat.
					if (playedCards.size() == 3){//last to play
						return sameColor.get(sameColor.size() - 1);
					}else if (playedCards.size() == 2){
						
						// Third to play: if the next seat is flagged as having none of the lead
						// color, the last stored card is played.
						if (! isPlayerHasColor(players.get((playerIndex + 1)%4).getHasColors(), playedCards.get(0).getCard().mColor)){
							return sameColor.get(sameColor.size() - 1);
						}else{
							
							for (int i = sameColor.size() - 1; i > 0; i--){
								//look for a card that enough other cards can still beat
								if (hasHigher(sameColor.get(i).getCard(), (cardsLeft - sameColor.size())/2, players, playerIndex)){
									return sameColor.get(i);
								}
							}
							
						}
					}else if (playedCards.size() == 1){
						
						for (int i = sameColor.size() - 1; i > 0; i--){
							//look for a card that enough other cards can still beat
							if (hasHigher(sameColor.get(i).getCard(), (cardsLeft - sameColor.size())/2, players, playerIndex)){
								return sameColor.get(i);
							}
						}
						
						// Second to play and no card passed the hasHigher test: if both following
						// seats are flagged void in the color, the last stored card is played.
						if (! isPlayerHasColor(players.get((playerIndex + 2)%4).getHasColors(), playedCards.get(0).getCard().mColor) &&
								! isPlayerHasColor(players.get((playerIndex + 1)%4).getHasColors(), playedCards.get(0).getCard().mColor)){
							return sameColor.get(sameColor.size() - 1);
						}
					}
				}
				
				// Exactly one held card fits under the winner, so it is played; when count is
				// above one the earlier branch has already returned.
				if (count == 1){
					return getCardSmallerThanMax(sameColor, maxSeq);
				}
				
				// Reached only when count is 0 and no earlier branch returned. Indexes from the
				// last down to 1 are tested with hasHigher, and the middle stored card is the
				// final pick; for example, four held cards give index 2.
				for (int i = sameColor.size() - 1; i > 0; i--){
					//look for a card that enough other cards can still beat
					if (hasHigher(sameColor.get(i).getCard(), (cardsLeft - sameColor.size())/2, players, playerIndex)){
						return sameColor.get(i);
					}
				}
				
				
				return sameColor.get(sameColor.size()/2);
				
			}else{
				
				// Plenty of the color remains in other hands, so the last stored card is played
				// without further checks.
				return sameColor.get(sameColor.size() - 1);
				
			}
		}
	}
	
	/**
	 * Maps a color to its slot in a player's flags: club 0, heart 1, spade 2, diamond 3. Any other
	 * value reads as false.
	 */
	private boolean isPlayerHasColor(ArrayList<Boolean> hasColors, Color color) {
		switch (color){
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
	 * Scans from the end of the list, so among several cards under maxSeq it returns the one
	 * stored last. It returns null when none qualifies; findWhatToAnswer calls it only when count
	 * is at least one.
	 */
	private MazziSprite getCardSmallerThanMax(ArrayList<MazziSprite> cards,
			int maxSeq) {
		for (int i = cards.size() - 1; i >= 0; i--){
			if (cards.get(i).getCard().mSeq < maxSeq){
				return cards.get(i);
			}
		}
		return null;
	}

	/**
	 * Counts held cards strictly below maxSeq; a card equal to maxSeq is not counted.
	 */
	private int getMinCount(ArrayList<MazziSprite> cards, int maxSeq) {
		
		int count = 0;
		for (int i = 0; i < cards.size(); i++){
			if (cards.get(i).getCard().mSeq < maxSeq){
				count++;
			}
		}
		return count;
	}

	/**
	 * Starts from the lead and keeps the highest mSeq among cards of the lead color; off-color
	 * cards never count. For example, diamond 5 led, then club 12 and diamond 9, gives 9.
	 */
	private int getMaxValue(ArrayList<MazziSprite> playedCards) {
		
		int winningSeq = playedCards.get(0).getCard().mSeq;
		for (int j = 1; j < playedCards.size(); j++){
			if ((playedCards.get(j).getCard().mColor == playedCards.get(0).getCard().mColor) &&
					(playedCards.get(j).getCard().mSeq > winningSeq)){
				winningSeq = playedCards.get(j).getCard().mSeq;
			}
		}
		return winningSeq;
	}

	/**
	 * Counts the cards in the other players' hands that share the card's color and outrank it, and
	 * returns true only when that count exceeds total. For example, a total of 2 needs at least
	 * three such cards.
	 */
	private boolean hasHigher(Card card, int total, ArrayList<Player> players, int playerIndex) {
		
		PlayedCards.getInstance().getCardPlayedCount(card.mColor);
		int counter = 0;
		
		// Only the seat at playerIndex is skipped, so every other seat's hand is counted, the
		// partner's included.
		for (int j = 0; j < players.size(); j++){//other players
			if (j == playerIndex)
				continue;
			
			for (int i = 0; i < players.get(j).getCards().size(); i++){//this player's cards
				if ((players.get(j).getCards().get(i).getCard().mColor == card.mColor)){
					if (players.get(j).getCards().get(i).getCard().mSeq > card.mSeq){
						counter++;
					}
				}
			}
		}
		
		if (counter > total)
			return true;
		else
			return false;
	}

	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}
}
