/*
 * Chooses the card a computer seat plays in a four-seat partnership round built around the king of
 * hearts, where the partner sits at (playerIndex+2)%4. getBestCard reads the current trick from
 * its untyped argument and branches three ways: once the king of hearts is played and not in this
 * trick it hands off to the King strategy and then Queens, when following it answers a heart lead
 * or a side-suit lead, and when leading it picks a suit from the hand and from what is known of
 * the other seats. The private helpers search a hand for particular hearts or suit cards. Shared
 * state comes from the PlayedCards and Options singletons and from each Player's hasKing flag and
 * four-slot hasColors list (0 club, 1 heart, 2 spade, 3 diamond), which this code both reads and
 * clears when a seat shows it is out of a suit. duplicateCards runs separately; when duplication
 * is allowed it collects the king of hearts and the queens that meet its suit-length rules and
 * sets the matching Player flags.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

public class ComplexPartnership extends GameOrder{
	Options options = Options.getInstance();
	/**
	 * Played-card record consulted for per-suit played counts and for the list of hearts already
	 * out; some helpers below fetch the same singleton again through PlayedCards.getInstance().
	 */
	PlayedCards playedCards = PlayedCards.getInstance();
	
	/**
	 * Picks the card for the seat at playerIndex, with seats counted mod 4 so that
	 * (playerIndex+1)%4 plays next and (playerIndex+2)%4 is the partner. playedOrderList is only
	 * handed on to the King and Queens strategies. The heart-lead branch returns on every path, so
	 * the side-suit code below only ever sees non-heart leads.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int playerIndex, ArrayList<Integer> playedOrderList, Object object) {
		
		
		// The caller must pass null or a list of this trick's cards in play order, so index 0 is
		// the lead and the last entry came from the seat just before this one; null or empty means
		// this seat leads.
		@SuppressWarnings("unchecked")
		ArrayList<MazziSprite> currentTrick = (ArrayList<MazziSprite>) object;
		// Hand as returned by getCards; several helpers below pick by position in it (first or
		// last match), so their results depend on the order the hand is stored in.
		ArrayList<MazziSprite> playerCard = players.get(playerIndex).getCards();
		boolean isKingInCurrentTrick = false;
		
		MazziSprite selectedCard= null;
		// Notes whether the king of hearts already lies in this trick; later branches use the flag
		// to hold the heart ace back or to play under the king.
		if(currentTrick != null && currentTrick.size() > 0){
			for(int i=0;i<currentTrick.size();i++){
				if(currentTrick.get(i).getCard().mColor == Color.HEART && currentTrick.get(i).getCard().mValue == Value.KING){
					isKingInCurrentTrick = true;
				}
			}
		}
		
		
		// king of hearts already played and not in the current trick
		if(!kingIsInGame() && !isKingInCurrentTrick){
			King king = new King();
			// With the king gone the King strategy decides; when it returns null the Queens
			// strategy picks instead.
			MazziSprite callingCard = king.getBestCard(players, playerIndex, playedOrderList, object);
			if(callingCard == null){
				return new Queens().getBestCard(players, playerIndex, playedOrderList, object);
			}else{
				return callingCard;
			}
		}
		
		
		if(currentTrick != null && !currentTrick.isEmpty()){
			// Heart led: every path in this block returns, choosing among hearts by who holds or
			// has shown the king.
			if(currentTrick.get(0).getCard().mColor == Color.HEART){
				if(hasHearts(playerCard)){// you have hearts
					if(hasKing(playerCard)){// you have king
						if(isAceDownNotPartner(currentTrick)){// if ace was played and your partner hasn't yet played
							// One Ace dawn play King
							return getKing(playerCard);
						}else{
							// No heart ace is down, or the only one came from the partner: try the
							// highest heart that is not king, ace or queen, then the heart ace,
							// then getMaxHeartCardNotKing, which still avoids the king where it
							// can.
							MazziSprite tempSelectedCard;
							tempSelectedCard = getMaxHeartCard(playerCard);
							if(tempSelectedCard==null){
								tempSelectedCard = getHeartAce(playerCard);
									if(tempSelectedCard == null){
										tempSelectedCard = getMaxHeartCardNotKing(playerCard);
									}
							}
						return tempSelectedCard;
						
						}
					}
					else if(currentTrick.size() == 3 && hasAce(playerCard)){
						// King already in the trick: shed hearts under it, trying the highest
						// plain heart, then the highest heart allowing the queen, then the highest
						// heart of any rank.
						if(currentTrick.get(0).getCard() == Card.HEART_KING || currentTrick.get(1).getCard() == Card.HEART_KING || currentTrick.get(2).getCard() == Card.HEART_KING){
							MazziSprite tempSelectedCard;
							tempSelectedCard = getMaxHeartCard(playerCard);
							if(tempSelectedCard==null){
								tempSelectedCard = getMaxHeartCardNoKingNoAce(playerCard);
								if(tempSelectedCard == null){
									tempSelectedCard = null;
									if(hasHearts(playerCard)){
										tempSelectedCard = getAnyHeartCard(playerCard);
									}if(tempSelectedCard == null){
										tempSelectedCard = getAce(playerCard);
									}
									return tempSelectedCard;
								}
							}
							return tempSelectedCard;
						}else{// ace is there 
							// King not yet in the trick with this seat last: play the ace.
							MazziSprite tempSelectedCard = getAce(playerCard);
							if(tempSelectedCard != null){
								return tempSelectedCard;
							}else{
								tempSelectedCard = getMaxHeartCard(playerCard);
								if(tempSelectedCard==null){
									tempSelectedCard = getAnyHeartCard(playerCard);
								}
								return tempSelectedCard;
							}
						}
					}
					else
					{
						// Walks back over the seats that have already played: with two cards down,
						// i takes 1 and 2, giving (playerIndex+3)%4 and (playerIndex+2)%4, the
						// previous seat and the partner. Only the hasKing flags are read, not
						// those seats' hands.
						boolean otherHasKing = false;
						int i = 0;
						while( i < currentTrick.size()){
							i++;
							
							if(players.get((playerIndex-i+4)%4).isHasKing()){
								otherHasKing = true;
							}
						}
						// When any seat that already played is flagged as king holder and the king
						// is not in this trick, the heart ace is played.
						if(otherHasKing){
							if(hasAce(playerCard)){
								if(!isKingInCurrentTrick){
									return getAce(playerCard);
								}
							}
						}
						
						// if partner has kings play ace
						if(players.get((playerIndex+2)%4).isHasKing() && hasAce(playerCard) && !isKingInCurrentTrick){
							return getAce(playerCard);
						}
						
						// if kings is in current trick
						if(isKingInCurrentTrick){
							MazziSprite tempSelectedCard;
							tempSelectedCard = getMaxHeartCard(playerCard);
							if(tempSelectedCard==null){
								tempSelectedCard = getHeartAce(playerCard);
								if(tempSelectedCard == null){
									tempSelectedCard = getAnyHeartCard(playerCard);
								}
							}
							return tempSelectedCard;
						}
						// a player still to play after you doesn't have hearts
						boolean hasAnyColr= false;
						
						// Seats checked run from offset 0 to 3 minus the trick size from this
						// seat: with one card down that is this seat and the next two. Slot 1 of
						// hasColors is the hearts slot.
						for(int i1 = currentTrick.size(); i1<4; i1++){
							if(!players.get((playerIndex+4+i1-currentTrick.size())%4).getHasColors().get(1)){
								hasAnyColr = true;
							}
						}
						
						// When any checked seat is flagged out of hearts the ace is tried before
						// the highest plain heart; otherwise the plain heart comes first and the
						// ace second, with any heart as the last fallback.
						if(hasAnyColr){
							MazziSprite tempSelectedCard = getAce(playerCard);
							if(tempSelectedCard==null){
								tempSelectedCard = getMaxHeartCard(playerCard);
								if(tempSelectedCard==null){
									tempSelectedCard = getAnyHeartCard(playerCard);
								}
							}
							return tempSelectedCard;
						}else{
							MazziSprite tempSelectedCard;
							tempSelectedCard = getMaxHeartCard(playerCard);
							if(tempSelectedCard==null){
								tempSelectedCard = getHeartAce(playerCard);
								if(tempSelectedCard == null){
									tempSelectedCard = getAnyHeartCard(playerCard);
								}
							}
							return tempSelectedCard;
						}

						
					}
						
					
				}else{// doesn't have hearts
					// No hearts to follow with, so the discard is left to the Queens strategy.
					return new Queens().getBestCard(players, playerIndex, playedOrderList, object);
				} 
				
			}
		
		// Side suit led; the inherited hasCardsType decides whether this seat can follow.
		if(hasCardsType(playerCard,currentTrick.get(0).getCard().mColor)){
					
				// Own cards of the led suit in hand order; picks below by first or last position
				// in this list depend on that order.
				ArrayList<MazziSprite> cardFound = new ArrayList<MazziSprite>();
				//currentplayer is having that card
				for(int i1=0;i1<players.get(playerIndex).getCards().size();i1++){
					if(players.get(playerIndex).getCards().get(i1).getCard().mColor == currentTrick.get(0).getCard().mColor){
						cardFound.add(players.get(playerIndex).getCards().get(i1));
					}
				}
				// A single card of the suit is forced.
				if(cardFound.size()==1) return cardFound.get(0);
				// The queen of the led suit is played when the tests below find a led-suit card
				// with sequence above 11 standing over the others; when no test passes, control
				// falls through to the rules after this block.
				if(hasQueen(cardFound)){
					// One card down: the lead alone must be above 11.
					if(currentTrick.size()==1 && currentTrick.get(0).getCard().mSeq > 11){
						selectedCard = getQueen(cardFound);
						return selectedCard;
					}else if(currentTrick.size()==2){
						if(currentTrick.get(0).getCard().mColor==currentTrick.get(1).getCard().mColor){
							if(currentTrick.get(0).getCard().mSeq<currentTrick.get(1).getCard().mSeq && currentTrick.get(1).getCard().mSeq>11){
								selectedCard = getQueen(cardFound);
							return selectedCard;
							}
						}else{
							if(currentTrick.get(0).getCard().mSeq>11){
								selectedCard = getQueen(cardFound);
								return selectedCard;
							}
						}
					}else if(currentTrick.size()==3){
						// Three cards down: when the second beats the lead, the queen needs the
						// third card also in suit, higher than the second and above 11; when the
						// third follows suit but the second did not beat the lead, the higher of
						// lead and third must be above 11; otherwise the lead alone is tested.
						if(currentTrick.get(0).getCard().mColor == currentTrick.get(1).getCard().mColor && currentTrick.get(0).getCard().mSeq<currentTrick.get(1).getCard().mSeq){
							if(currentTrick.get(2).getCard().mColor ==  currentTrick.get(1).getCard().mColor && currentTrick.get(2).getCard().mSeq>currentTrick.get(1).getCard().mSeq && currentTrick.get(2).getCard().mSeq> 11){
								selectedCard = getQueen(cardFound);
								return selectedCard;
							}
						}else if(currentTrick.get(2).getCard().mColor==currentTrick.get(0).getCard().mColor){
						
							if(currentTrick.get(2).getCard().mSeq < currentTrick.get(0).getCard().mSeq){
								if(currentTrick.get(0).getCard().mSeq > 11){
									selectedCard = getQueen(cardFound);
									return selectedCard;
								}
							}else{
								if(currentTrick.get(2).getCard().mSeq > 11){
									selectedCard = getQueen(cardFound);
									return selectedCard;
								}
							}
						}else{
							if(currentTrick.get(0).getCard().mSeq > 11){
								selectedCard = getQueen(cardFound);
								return selectedCard;
							}
						}
					}
				}
			
			
			// This seat plays last and the last card in cardFound is above 11; the block chooses
			// between playing that last card and playing under.
			if(currentTrick.size()==3 && hasAceOrKing(cardFound)){
				
				// ganenwale is the last one
				boolean ganenewaleLast = false;
				MazziSprite ganenewle = null;

				// ganenewaleLast ends up true when the second card beat the lead but the third did
				// not match or beat it, or when the third is off-suit and the second did not beat
				// the lead; in those cases the last card in cardFound is returned.
				if(currentTrick.get(0).getCard().mColor==currentTrick.get(1).getCard().mColor && currentTrick.get(0).getCard().mSeq<currentTrick.get(1).getCard().mSeq){
					if(currentTrick.get(2).getCard().mColor==currentTrick.get(1).getCard().mColor && currentTrick.get(2).getCard().mSeq>=currentTrick.get(1).getCard().mSeq){
						ganenewle = currentTrick.get(2);
					}else{
						ganenewaleLast = true;
					}
				}else{
					if(currentTrick.get(2).getCard().mColor==currentTrick.get(0).getCard().mColor){
						if(currentTrick.get(2).getCard().mSeq<currentTrick.get(0).getCard().mSeq){
							ganenewle = currentTrick.get(0);
						}else{
							ganenewle = currentTrick.get(2);
						}
					}else{
							ganenewle = currentTrick.get(0);
							ganenewaleLast = true;
					}
				}
				if(ganenewaleLast){
					return cardFound.get(cardFound.size()-1);
				}else{
					// Neither a queen nor the king of hearts is in the trick.
					if(currentTrick.get(0).getCard().mValue != Value.QUEEN &&
							currentTrick.get(1).getCard().mValue != Value.QUEEN &&  
									currentTrick.get(2).getCard().mValue != Value.QUEEN && !isKingInCurrentTrick){
						// Example: 13 minus 9 played leaves 4; if all 4 are in this hand,
						// getSmallerThanHighest is tried with the first own card of the suit as
						// fallback, otherwise the last card in cardFound is played.
						int totalRemainingCards = 13;
						totalRemainingCards = totalRemainingCards - PlayedCards.getInstance().getCardPlayedCount(currentTrick.get(0).getCard().mColor);
						if(totalRemainingCards == cardFound.size()){// remaining cards are not needed now
							MazziSprite tmpCard = getSmallerThanHighest(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor,currentTrick);
							if(tmpCard!=null){
								return tmpCard;
							}else{
								return cardFound.get(0);
							}	
						
						}else{
							return cardFound.get(cardFound.size()-1);
						}
						
					}else{
						// A queen or the king of hearts is in the trick: play under the top card
						// via the inherited getSmallerThanHighest, else the first own card of the
						// suit.
						MazziSprite tempCard = getSmallerThanHighest(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor,currentTrick);
						if(tempCard!= null){
							return tempCard;
						}else{
							return cardFound.get(0);
						}
							
					}	
				}
				
			}
			// Reached when the last-seat block above did not apply; with the king of hearts in the
			// trick, play under.
			if(isKingInCurrentTrick){
				selectedCard = getSmallerThanHighest(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor,currentTrick);
			}else{
				// remainingCards counts the suit's cards not yet played; myCount is how many of
				// them this hand holds.
				int count = playedCards.getCardPlayedCount(currentTrick.get(0).getCard().mColor);
				int remainingCards = 13 - count;
				int myCount = 0;
				for(int i2=0;i2<players.get(playerIndex).getCards().size();i2++){
					if(players.get(playerIndex).getCards().get(i2).getCard().mColor == currentTrick.get(0).getCard().mColor){
						myCount++;
					}
				}
				// playing last and trick doesn't have Queen 
				if(currentTrick.size()==3 && (currentTrick.get(0).getCard().mValue != Value.QUEEN &&
						currentTrick.get(1).getCard().mValue != Value.QUEEN  &&
						currentTrick.get(2).getCard().mValue != Value.QUEEN )){
					
					// Last seat with no queen in the trick: play the last own card of the suit
					// whose sequence is not 11, if there is one.
					selectedCard = getLargestCardTypeNotQueen(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor);
					if(selectedCard != null){
						return selectedCard;
					}
	
				}
				// More than three of the suit are still out in other hands: play the last own card
				// below sequence 11, or failing that the last own card of the suit. Example: 4
				// played and 3 held gives 13 - 4 - 3 = 6, so this branch runs; with 8 played and 3
				// held it gives 2 and getSmallerThanHighest is used.
				if(remainingCards - myCount > 3){// can go higher 
					
					selectedCard =getLargestCardTypetillJACK(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor);
					
					if(selectedCard == null){
						selectedCard =getLargestCardType(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor);
					}
				}else{//not high 
					selectedCard = getSmallerThanHighest(players.get(playerIndex).getCards(),currentTrick.get(0).getCard().mColor,currentTrick);
				}
			}
			// Fallback when a helper found nothing: the first own card of the led suit, or the
			// first card in hand.
			if(selectedCard == null){
				for(int i2=0;i2<players.get(playerIndex).getCards().size();i2++){
					if(players.get(playerIndex).getCards().get(i2).getCard().mColor == currentTrick.get(0).getCard().mColor){
						return players.get(playerIndex).getCards().get(i2);
					}
				}
				
				selectedCard = players.get(playerIndex).getCards().get(0);
			}
			
			return selectedCard;
			
		}else{
			// if you don't have cards of color
			switch (currentTrick.get(0).getCard().mColor) {
			// This seat cannot follow, so its hasColors slot for the led suit is cleared; a heart
			// lead never reaches here because that branch returned above.
			case CLUB:
				players.get(playerIndex).getHasColors().set(0, false);
				break;
			case SPADE:
				players.get(playerIndex).getHasColors().set(2, false);
				break;
			case DIAMOND:
				players.get(playerIndex).getHasColors().set(3, false);
				break;
			case HEART:
			default:
				break;
			}
			// if yes -player has king means he should answer it with king
			if(hasKing(playerCard)){
				// Holding the king: discard it when partnerIsNotHighestOrDontHave returns true,
				// else let Queens choose the discard.
				boolean ganenwalePartnerIsHighest = partnerIsNotHighestOrDontHave(currentTrick, players, playerIndex);

				if(ganenwalePartnerIsHighest){
					return getKing(playerCard);
				}else{
						return new Queens().getBestCard(players, playerIndex, playedOrderList, object);
				}
				

			}// he doesn't have king 
			
			else{
					// Without the king, a player who holds no hearts either is also marked as
					// out of hearts before Queens picks the discard.
					if(!hasHearts(playerCard))
						players.get(playerIndex).getHasColors().set(1, false);
					return new Queens().getBestCard(players, playerIndex, playedOrderList, object);
			}
		
		}
		}else{
			// Players leads
			boolean hasKing = hasKing(playerCard);
			// Leading. A hand holding the king of hearts flags its own seat, so later hasKing
			// checks by other seats see it.
			if(hasKing){
				players.get(playerIndex).hasKing = true;
			
				// find which color/high card to lead
				
				if(getHeartsCount(playerCard) == 13){// every heart is either played or in this hand
					return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
				}else{
					
					 // Otherwise lead from the non-heart suit with fewest cards, falling back to
					 // the first card in hand when no non-heart card exists.
					 MazziSprite selectedCrd = getHighestCardMinCount(playerCard);
					if(selectedCrd == null){
						selectedCrd = playerCard.get(0);
					}
					return selectedCrd;
				}
			}else{
				/**
				 * 3 things
				 * what my partner doesn't have
				 * what to lead
				 * 
				 */
				int partnerIndex = (playerIndex+2)%4;
	

				// Partner is flagged as king holder: lead a suit the partner is known to lack,
				// else pick a suit with getMaxRest and a card from it, with the inherited
				// getMaxCardOrdinalNotHasSmallest as the last fallback.
				if(players.get(partnerIndex).isHasKing()){
					// let ask what he doesn't have
					selectedCard = getWhatPartnerNotHave(players, playerIndex);
					
					if(selectedCard!=null){
						// we have found partner's not have
						return selectedCard;
					}else{
						// let find max card
						Color suit = getMaxRest(players.get(playerIndex).getCards());
						// now find out what type of card to lead
						selectedCard = findWhatToPlay(suit, players, playerIndex);
						if(selectedCard != null){
							return selectedCard;
						}else{
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
							}
						}
				}else{
					// Partner not flagged: once this hand is below 10 cards, the partner's actual
					// hand is checked for the king and, if it is there, the same partner-first
					// lead is used.
					if(players.get(playerIndex).getCards().size()<10 && hasKing(players.get(partnerIndex).getCards())){
						// let ask what he doesn't have
						selectedCard = getWhatPartnerNotHave(players, playerIndex);
						if(selectedCard!=null){
							return selectedCard;
						}else{
							Color	suit = getMaxRest(players.get(playerIndex).getCards());
							// now find out what type of card to lead
							selectedCard = findWhatToPlay(suit, players, playerIndex);
							if(selectedCard != null){
								return selectedCard;
							}else{
								return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
								}
						}
					
					}else{
						// lead ace
						if(hasAce(playerCard)){
							 // Holding the heart ace: lead from the shortest non-heart suit, then
							 // the highest plain heart, then the first card in hand.
							 MazziSprite selectedCrd = getHighestCardMinCount(playerCard);
							 if(selectedCrd == null){
								 selectedCrd = getMaxHeartCard(playerCard);
								 if(selectedCrd == null){
									 selectedCrd = playerCard.get(0);
								 }
							 }
								return selectedCrd;
							}else{
								// no kings count no aces and no queen
								if(hasHearts(players.get(playerIndex).getCards())){
									// No king and no ace here, so a null from getMaxHeartCard
									// means the only heart held is the queen, and Queens picks the
									// lead.
									MazziSprite selectedCrd =  getMaxHeartCard(playerCard);
									if(selectedCrd != null){
										return selectedCrd;
									}else{
										//means he has queen lets start with queen
										MazziSprite queenToLead = new Queens().getBestCard(players, playerIndex, playedOrderList, object);
										if(queenToLead != null){
											return queenToLead;
										}else{
											// nerv heppend
											return playerCard.get(0);
										}
									}
								}else{
									// No hearts at all: flag this seat as out of hearts, then aim
									// at a suit the flagged king holder lacks.
									players.get(playerIndex).getHasColors().set(1, false);
									// getPlayerKingIndex returns -1 when no seat is flagged, which
									// skips this step.
									int kingIndex = getPlayerKingIndex(players);
									if(kingIndex>-1){
										ArrayList<Color> whatKingDontHave  = getWhatPlayerDontHave(players.get(kingIndex));
										MazziSprite cardToLead = getColoredCardToOut(whatKingDontHave,players.get(playerIndex));
										if(cardToLead != null){
											return cardToLead;
										}
									}
									// what type of color to lead
									// find out largest gap
									
									Color suit = getMaxGap(players, playerIndex);
									// now find out what type of card to lead
									selectedCard = findWhatToPlay(suit, players, playerIndex);
									// The suit comes from the inherited getMaxGap; a null from
									// findWhatToPlay means nothing of that suit is held.
									if(selectedCard != null){
										return selectedCard;
									}else{
										return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
										}
									
								}
							}
					}
				}
				
			}	
		}
		
	}
	/**
	 * Tests only the last entry of the list for a sequence above 11; callers pass cardFound, so
	 * the result depends on its hand order.
	 */
	private boolean hasAceOrKing(ArrayList<MazziSprite> cardFound) {
		
		return cardFound.get(cardFound.size()-1).getCard().mSeq>11;
	}
	private boolean hasQueen(ArrayList<MazziSprite> cardFound) {
		for(int i=0;i<cardFound.size();i++){
			if(cardFound.get(i).getCard().mValue == Value.QUEEN){
				return  true;
			}
		}
		return false;
	}
	
	/**
	 * Returns false as soon as a king appears among the played hearts, so true means the king of
	 * hearts is still unplayed.
	 */
	private boolean kingIsInGame(){
		for(int i=0;i< playedCards.getPlayedHearts().size();i++){
			if(playedCards.getPlayedHearts().get(i).mValue == Value.KING ){
				return false;
			}
		}
		return true;
	}
	private boolean queensExist(){
		int count = 0;
		for(int i=0;i< playedCards.getPlayedHearts().size();i++){
			if(playedCards.getPlayedHearts().get(i).mValue == Value.QUEEN ){
				count = count +1;
			}
		}
		if(count == 4) return false;
		return true;
	}
	/**
	 * First queen in list order, or null; getBestCard calls it only after hasQueen succeeded on
	 * the same list.
	 */
	private MazziSprite getQueen(ArrayList<MazziSprite> playerCard2) {
		for(int i=0;i<playerCard2.size();i++){
			if(playerCard2.get(i).getCard().mValue== Value.QUEEN){
				return playerCard2.get(i);
			}
		}
		return null;
	}
	/**
	 * For each listed color, compares this hand's cards of that suit pairwise with the unplayed list
	 * from getCardNotPlayedArray. It returns the top card of the first suit where any own card's
	 * sequence beats the unplayed entry at the same position.
	 */
	private MazziSprite getColoredCardToOut( ArrayList<Color> arrayList,
			Player player) {
		ArrayList<MazziSprite> clubCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> diamondCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> spadeCards = new ArrayList<MazziSprite>();
		for(int i=0;i<player.getCards().size();i++){
			switch (player.getCards().get(i).getCard().mColor) {
			 
			case CLUB:
				clubCards.add(player.getCards().get(i));
				break;
			case SPADE:
				spadeCards.add(player.getCards().get(i));
				break;
			case DIAMOND:
				diamondCards.add(player.getCards().get(i));
				break;
			default:
				break;
			}
		}
		
		PlayedCards playedCards = PlayedCards.getInstance();
		// Colors are taken in the order given; the first one that passes the comparison decides.
		for(int j=0;j<arrayList.size();j++){
			ArrayList<Integer> countList = null;
			ArrayList<MazziSprite> listToCheck = null;
			switch (arrayList.get(j)) {
			case CLUB:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = clubCards;
				break;
			case SPADE:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = spadeCards;
				break;
			case DIAMOND:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = diamondCards;
				break;
			case HEART:
			default:
				break;
			}
			// Runs only when more unplayed entries exist than own cards of the suit, and then
			// compares index by index over the own cards; an empty own list never passes. Example:
			// own sequences 3 and 9 against unplayed 2, 5, 10 gives 3 > 2, so the last own card
			// (the 9) is returned.
			if(countList.size()-listToCheck.size() > 0){
				if(listToCheck.size() > countList.size()){
				// listToCheck.size is greater
					boolean greater = false;
					for(int k=0;k<countList.size();k++){
						if(listToCheck.get(k).getCard().mSeq > countList.get(k)){
							greater = true;
						}
					}
					if(greater){
						return listToCheck.get(listToCheck.size()-1);
					}
				}else{
					// count List is greater
					boolean greater = false;
					for(int k=0;k<listToCheck.size();k++){
						if(listToCheck.get(k).getCard().mSeq > countList.get(k)){
							greater = true;
						}
					}
					if(greater){
						return listToCheck.get(listToCheck.size()-1);
					}
				}
			}
			
		}
		
		return null;
	}
	/**
	 * Index of the first seat whose hasKing flag is set, or -1; the flag is consulted, not the
	 * hand.
	 */
	private int getPlayerKingIndex(ArrayList<Player> players) {
		for(int i=0;i<players.size();i++){
			if(players.get(i).hasKing){
				return i;
			}
		}
		return -1;
	}
	private boolean hasHearts(ArrayList<MazziSprite> playerCard2) {
		for(int i=0;i< playerCard2.size();i++){
			if(playerCard2.get(i).getCard().mColor==Color.HEART){
				return true;
			}
		}
		return false;
	}
	/**
	 * Highest heart by Card enum ordinal, skipping king, ace and queen; null when no such heart is
	 * held.
	 */
	private MazziSprite getMaxHeartCard(ArrayList<MazziSprite> playerCard2) {
		MazziSprite selectedCrd = null;
		for(int i=0;i< playerCard2.size(); i++){
			if(playerCard2.get(i).getCard().mColor==Color.HEART && 
					playerCard2.get(i).getCard().mValue != Value.KING &&
					playerCard2.get(i).getCard().mValue!= Value.ACE &&
					playerCard2.get(i).getCard().mValue!= Value.QUEEN){
				if(selectedCrd == null){
					selectedCrd = playerCard2.get(i);
				}else{
					if(playerCard2.get(i).getCard().ordinal()>selectedCrd.getCard().ordinal()){
						selectedCrd = playerCard2.get(i);
					}
				}
			}
		}
		return selectedCrd;
	}
	/**
	 * Same search as getMaxHeartCard but the queen is allowed.
	 */
	private MazziSprite getMaxHeartCardNoKingNoAce(ArrayList<MazziSprite> playerCard2) {
		MazziSprite selectedCrd = null;
		for(int i=0;i< playerCard2.size(); i++){
			if(playerCard2.get(i).getCard().mColor==Color.HEART && 
					playerCard2.get(i).getCard().mValue != Value.KING &&
					playerCard2.get(i).getCard().mValue!= Value.ACE
				){
				if(selectedCrd == null){
					selectedCrd = playerCard2.get(i);
				}else{
					if(playerCard2.get(i).getCard().ordinal()>selectedCrd.getCard().ordinal()){
						selectedCrd = playerCard2.get(i);
					}
				}
			}
		}
		return selectedCrd;
	}
	
	/**
	 * Picks by hand order: a lone heart is returned whatever its rank, otherwise the first heart
	 * that is neither king nor queen, then the first heart that is not the king, and finally the
	 * hand's first card.
	 */
	private MazziSprite getMaxHeartCardNotKing(ArrayList<MazziSprite> playerCard2) {
		ArrayList<MazziSprite> cardsOfColor = new ArrayList<MazziSprite>();
		for(int i=0;i<playerCard2.size();i++){
			if(playerCard2.get(i).getCard().mColor == Color.HEART){
				cardsOfColor.add(playerCard2.get(i));
			}
		}
		if(cardsOfColor.size() == 1){
			return cardsOfColor.get(0);
		}
		for(int i=0;i<cardsOfColor.size();i++){
			if(cardsOfColor.get(i).getCard().mColor == Color.HEART && cardsOfColor.get(i).getCard().mValue != Value.KING && cardsOfColor.get(i).getCard().mValue != Value.QUEEN){
				return cardsOfColor.get(i);
			}
		}
		for(int i=0;i<cardsOfColor.size();i++){
			if(cardsOfColor.get(i).getCard().mColor == Color.HEART && cardsOfColor.get(i).getCard().mValue != Value.KING){
				return cardsOfColor.get(i);
			}
		}
		return playerCard2.get(0);
	}
	/**
	 * Highest heart of any rank by enum ordinal, or null when none is held.
	 */
	private MazziSprite getAnyHeartCard(ArrayList<MazziSprite> playerCard2) {
		MazziSprite selectedCrd = null;
		for(int i=0;i< playerCard2.size(); i++){
			if(playerCard2.get(i).getCard().mColor==Color.HEART){
				if(selectedCrd == null){
					selectedCrd = playerCard2.get(i);
				}else{
					if(playerCard2.get(i).getCard().ordinal()>selectedCrd.getCard().ordinal()){
						selectedCrd = playerCard2.get(i);
					}
				}
			}
		}
		return selectedCrd;
	}
	
	/**
	 * Looks only at club, spade and diamond (slot 1, hearts, is skipped) among suits the partner
	 * is flagged as lacking. First pass: the first own card of such a suit if the inherited
	 * isSmallest accepts it. Second pass: the first own card of such a suit for which other hands
	 * hold more than one higher card. Null when neither pass finds a card.
	 */
	private MazziSprite getWhatPartnerNotHave(
			ArrayList<Player> players, int playerIndex) {
		
		for(int i=0;i<4;i++){
			if(i!=1){
				if(players.get((playerIndex+2)%4).getHasColors().get(i) == false){
					// doesn't have 
					ArrayList<MazziSprite> cards = getCards(i,players.get(playerIndex).getCards());
					if(cards.size()>0){
						if(isSmallest(players, cards.get(0))){
							return cards.get(0);
						}
					}
				}
			}
		}
		for(int i=0;i<4;i++){
			if(i!=1){
				if(players.get((playerIndex+2)%4).getHasColors().get(i) == false){
					// doesn't have 
					ArrayList<MazziSprite> cards = getCards(i,players.get(playerIndex).getCards());
					if(cards.size()>0){
						for(int j=0;j<cards.size();j++){
							if(hasHigher(cards.get(j).getCard(), 1, players, playerIndex) == true){
								return cards.get(j);
							}
						}
						}
				}
			}
		}
		return null;
	}
	/**
	 * The index follows the hasColors layout (0 club, 1 heart, 2 spade, 3 diamond); any other
	 * index yields an empty list.
	 */
	private ArrayList<MazziSprite> getCards(int i, ArrayList<MazziSprite> arrayList) {
		ArrayList<MazziSprite> cards = new ArrayList<MazziSprite>(); 
		for(int j=0;j<arrayList.size();j++){
			switch (i) {
			case 0:
				if(arrayList.get(j).getCard().mColor == Color.CLUB){
					cards.add(arrayList.get(j));
				}
				
				break;
			case 1:
				if(arrayList.get(j).getCard().mColor == Color.HEART){
					cards.add(arrayList.get(j));
				}
					
				break;
			case 2:
				if(arrayList.get(j).getCard().mColor == Color.SPADE){
				cards.add(arrayList.get(j));
				}
					
				break;
			case 3:
				if(arrayList.get(j).getCard().mColor == Color.DIAMOND){
					cards.add(arrayList.get(j));
				}
					
				break;
			}
		}
		
		return cards;
	}
	/**
	 * Picks among clubs, spades and diamonds the suit with the fewest cards held, ignoring empty
	 * suits, and returns the last card seen of that suit in hand order. totalCountClub is reused
	 * as the running minimum, and ties keep the earlier suit (club, then spade, then diamond)
	 * because the tests use strict less-than. Null when the hand has no non-heart card.
	 */
	private MazziSprite getHighestCardMinCount(ArrayList<MazziSprite> playerCard2) {
		Color color = Color.CLUB;
		
		MazziSprite clubSelf = null;
		MazziSprite spadeSelf = null;
		MazziSprite diamondSelf = null;
		int totalCountClub = 0;
		int totalCountDiamond = 0;
		int totalCountSpade = 0;
		
		// find lowest count
		for(int i=0;i<playerCard2.size();i++){
			if(playerCard2.get(i).getCard().mColor==Color.CLUB){
				totalCountClub++;
				clubSelf = playerCard2.get(i);
			}
			if(playerCard2.get(i).getCard().mColor==Color.DIAMOND){
				totalCountDiamond++;
				diamondSelf = playerCard2.get(i);
			}
			if(playerCard2.get(i).getCard().mColor==Color.SPADE){
				totalCountSpade++;
				spadeSelf = playerCard2.get(i);
			}
		}
		MazziSprite selectedCrd = null;
		
		if(totalCountClub > 0){
			color = Color.CLUB;
			selectedCrd = clubSelf;
		}else{
			totalCountClub = 0;
		}
		// Example: counts club 3, spade 2, diamond 4 take club, then spade since 2 < 3, and keep
		// spade since 4 is not below 2. A club count of 0 hands the choice to spade outright.
		if( (totalCountSpade < totalCountClub && totalCountSpade> 0) || totalCountClub == 0 ){
			color = Color.SPADE;
			selectedCrd = spadeSelf;
			totalCountClub = totalCountSpade;
		}
		if((totalCountDiamond < totalCountClub &&  totalCountDiamond > 0) || totalCountClub == 0){
			color = Color.DIAMOND;
			selectedCrd = diamondSelf;
			totalCountClub = totalCountDiamond;
		}
		
		if(totalCountClub == 0){
			color = playerCard2.get(0).getCard().mColor;
		}
		
		
		return selectedCrd;
	}

	/**
	 * Hearts already played plus hearts in this hand; package-private, and getBestCard compares
	 * the sum with 13.
	 */
	int getHeartsCount(ArrayList<MazziSprite> playerCard){
		int count = 0;
		count = playedCards.getCardPlayedCount(Color.HEART);
		for(int i=0;i<playerCard.size();i++){
			if(playerCard.get(i).getCard().mColor == Color.HEART){
				count++;
			}
		}
		return count;
	}
	/**
	 * Chooses a lead card within one suit from the current seat's hand order. One card is forced,
	 * with two the second is taken, and longer holdings go through the checks below; null when the
	 * suit is not held.
	 */
	private MazziSprite findWhatToPlay(Color suit,
			ArrayList<Player> players, int playerIndex) {

		ArrayList<MazziSprite> cardToCheck = new ArrayList<MazziSprite>();
		for(int i=0;i<players.get(playerIndex).getCards().size();i++){
			if(players.get(playerIndex).getCards().get(i).getCard().mColor==suit ) {
				cardToCheck.add(players.get(playerIndex).getCards().get(i));
			}
		}
		if(cardToCheck.size() == 0) return null;
		// if only one of this color
		if(cardToCheck.size()==1)return cardToCheck.get(0);
		
		if(cardToCheck.size()==2) return cardToCheck.get(1);
		// From the last own card backward, the first one that other hands beat more times than
		// this seat holds cards of the suit is chosen. Example: 3 cards held and 4 higher ones
		// elsewhere returns that card.
		for(int i=cardToCheck.size()-1;i>=0;i--){
			if(hasHigher(cardToCheck.get(i).getCard(), cardToCheck.size() , players, playerIndex)){
				return cardToCheck.get(i);
			}
		}
		
		ArrayList<Integer> countList = PlayedCards.getInstance().getCardNotPlayedArray(suit);
		
		// Then the same index-by-index comparison with the unplayed list as getColoredCardToOut,
		// but returning the own card at the first winning position; if nothing matches, the last
		// own card.
		if(countList.size()-cardToCheck.size() > 0){
			if(cardToCheck.size() > countList.size()){
			// cardToCheck.size is greater
				for(int k=0;k<countList.size();k++){
					if(cardToCheck.get(k).getCard().mSeq > countList.get(k)){
						return cardToCheck.get(k);
					}
				}
			}else{
				// count List is greater
				for(int k=0;k<cardToCheck.size();k++){
					if(cardToCheck.get(k).getCard().mSeq > countList.get(k)){
						return cardToCheck.get(k);
					}
				}
			}
		
		}

		// just out max then
		return cardToCheck.get(cardToCheck.size()-1);
	}
	private MazziSprite getColoredCardToOut(Player player) {
		ArrayList<MazziSprite> clubCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> heartCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> diamondCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> spadeCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> queenCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> highCards = new ArrayList<MazziSprite>();
		for(int i=0;i<player.getCards().size();i++){
			switch (player.getCards().get(i).getCard().mColor) {
			 
			case CLUB:
				clubCards.add(player.getCards().get(i));
				break;
			case SPADE:
				spadeCards.add(player.getCards().get(i));
				break;
			case DIAMOND:
				diamondCards.add(player.getCards().get(i));
				break;
			case HEART:
				heartCards.add(player.getCards().get(i));
			}
			
			if(player.getCards().get(i).getCard().mValue== Value.QUEEN){
				queenCards.add(player.getCards().get(i));
			}
			if(player.getCards().get(i).getCard().mSeq>11){
				highCards.add(player.getCards().get(i));
			}
			
		}
		
		PlayedCards playedCards = PlayedCards.getInstance();
		ArrayList<Color> arrayList = new ArrayList<Color>();
		arrayList.add(Color.CLUB);
		arrayList.add(Color.HEART);
		arrayList.add(Color.SPADE);
		arrayList.add(Color.DIAMOND);

		if(hasKing(player.getCards())){
			return getKing(player.getCards());
		}
	
		ArrayList<MazziSprite> orderedQueens = new ArrayList<MazziSprite>();
		if(queenCards.size()>1){
			// we don't have king
			// find alone queen
			

			for(int i=0;i<queenCards.size();i++){
				int ownTotal=0;
				int remainingFree=0;
				int playedCount = 0;
				switch (queenCards.get(i).getCard().mColor) {
				case CLUB:
					ownTotal = clubCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.CLUB);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case SPADE:
					ownTotal = spadeCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.SPADE);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case DIAMOND:
					ownTotal = diamondCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.DIAMOND);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case HEART:
					ownTotal = heartCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.HEART);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				}	
				// personal cards by color is high
				if(ownTotal > remainingFree){
					orderedQueens.add(orderedQueens.size(),queenCards.get(i));
				}else{
					if(ownTotal>3){
						orderedQueens.add(orderedQueens.size(),queenCards.get(i));
					}else{
						orderedQueens.add(0,queenCards.get(i));
					}
				}	
			}
			
			return orderedQueens.get(0);
		}else if(queenCards.size() == 1){
			return queenCards.get(0);
		}
		// there are no queen in my hand

		if(hasAce(player.getCards())){
			return getAce(player.getCards());
		}

		if(highCards.size() == 1){
			return highCards.get(0);
		}else if(highCards.size() > 1){

			for(int i=0;i<highCards.size();i++){
				int ownTotal=0;
				int remainingFree=0;
				int playedCount = 0;
				switch (highCards.get(i).getCard().mColor) {
				case CLUB:
					ownTotal = clubCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.CLUB);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case SPADE:
					ownTotal = spadeCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.SPADE);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case DIAMOND:
					ownTotal = diamondCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.DIAMOND);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				case HEART:
					ownTotal = heartCards.size();
					playedCount = PlayedCards.getInstance().getCardPlayedCount(Color.HEART);
					remainingFree = 13 - ownTotal - playedCount;
					break;
				}	
				// personal cards by color is high
				if(ownTotal == 1 &&  remainingFree > 0){
					return highCards.get(i);
					
				}else if( remainingFree > ownTotal){
					return highCards.get(i);
				}
			}
			
		}
		
		for(int j=0;j<arrayList.size();j++){
			ArrayList<Integer> countList = null;
			ArrayList<MazziSprite> listToCheck = null;
			switch (arrayList.get(j)) {
			case CLUB:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = clubCards;
				break;
			case SPADE:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = spadeCards;
				break;
			case DIAMOND:
				countList = playedCards.getCardNotPlayedArray(arrayList.get(j));
				listToCheck = diamondCards;
				break;
			case HEART:
				break;
				
			}
			if(listToCheck != null && countList.size()-listToCheck.size() > 0){
				if(listToCheck.size() > countList.size()){
				// listToCheck.size is greater
					boolean greater = false;
					for(int k=0;k<countList.size();k++){
						if(listToCheck.get(k).getCard().mSeq > countList.get(k)){
							greater = true;
						}
					}
					if(greater){
						return listToCheck.get(listToCheck.size()-1);
					}
				}else{
					// count List is greater
					boolean greater = false;
					for(int k=0;k<listToCheck.size();k++){
						if(listToCheck.get(k).getCard().mSeq > countList.get(k)){
							greater = true;
						}
					}
					if(greater){
						return listToCheck.get(listToCheck.size()-1);
					}
				}
			}
			
		}
		
		
		return null;
	}
	
	/**
	 * Always false for this game order.
	 */
	@Override
	public boolean isFresh(ArrayList<MazziSprite> playerCard) {
		return false;
	}
	
	private MazziSprite findWhatToAnswer(ArrayList<MazziSprite> currentTrick, ArrayList<Player> players,
			int playerIndex) {

		// 	what color was lead
		ArrayList<MazziSprite> cardToCheck = new ArrayList<MazziSprite>();
		for(int i=0;i<players.get(playerIndex).getCards().size();i++){
			if(players.get(playerIndex).getCards().get(i).getCard().mColor==currentTrick.get(0).getCard().mColor ) {
				cardToCheck.add(players.get(playerIndex).getCards().get(i));
			}
		}
		if(cardToCheck.size() == 0) return null;
		// if only one of this color
		if(cardToCheck.size()==1) return cardToCheck.get(0);
		int maxValue = getMaxValue(currentTrick);
		// find cards which are smaller then heightest
		
		int numberOfCards = getMinCount(cardToCheck,maxValue );
		if(numberOfCards>1){// first out smaller then cut
			return getCardSmallerThanMax(cardToCheck,maxValue);
		}
		
		int unknown = 13 - PlayedCards.getInstance().getCardPlayedCount(currentTrick.get(0).getCard().mColor);
		if(numberOfCards == 0){
			if(currentTrick.size() == 3){
				return cardToCheck.get(cardToCheck.size()-1);
			}
			if(currentTrick.size() == 2 
					&& !isPlayerHasColor(players.get((playerIndex+1)%4).getHasColors(),currentTrick.get(0).getCard().mColor)){
				return cardToCheck.get(cardToCheck.size()-1);
			}
			for(int i=cardToCheck.size()-1;i>0;i--){
				if(hasHigher(cardToCheck.get(i).getCard(), (unknown-cardToCheck.size())/2 , players, playerIndex))return cardToCheck.get(i);
			}
			if(currentTrick.size() == 1
					&& !isPlayerHasColor(players.get((playerIndex+2)%4).getHasColors(),currentTrick.get(0).getCard().mColor) 
					&& !isPlayerHasColor(players.get((playerIndex+1)%4).getHasColors(),currentTrick.get(0).getCard().mColor)){
				return cardToCheck.get(cardToCheck.size()-1);
			}
			for(int i=cardToCheck.size()-1;i>0;i--){
				if(hasHigher(cardToCheck.get(i).getCard(), (unknown-cardToCheck.size())/2 , players, playerIndex))return cardToCheck.get(i);
			}
		}
		if(numberOfCards == 1){
			return getCardSmallerThanMax(cardToCheck,maxValue);
		}
		for(int i=cardToCheck.size()-1;i>0;i--){
			if(hasHigher(cardToCheck.get(i).getCard(), (unknown-cardToCheck.size())/2 , players, playerIndex))return cardToCheck.get(i);
		}
		return cardToCheck.get(cardToCheck.size()/2);
	}

	/**
	 * True only for the king of hearts; kings of other suits are ignored.
	 */
	public boolean hasKing(ArrayList<MazziSprite> allcards) {
		
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor == Color.HEART && allcards.get(i).getCard().mValue == Value.KING ){
				return true;
			}
		}
		return false;
	}
	/**
	 * Four public queen checks follow, one per suit, each returning true on the first matching
	 * card.
	 */
	public boolean hasQueenHeart(ArrayList<MazziSprite> allcards) {
		
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor==Color.HEART && allcards.get(i).getCard().mValue == Value.QUEEN ){
				return true;
			}
		}
		return false;
	}
	public boolean hasQueenClub(ArrayList<MazziSprite> allcards) {
		
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor==Color.CLUB && allcards.get(i).getCard().mValue == Value.QUEEN ){
				return true;
			}
		}
		return false;
	}
	public boolean hasQueenSpades(ArrayList<MazziSprite> allcards) {
		
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor==Color.SPADE && allcards.get(i).getCard().mValue == Value.QUEEN ){
				return true;
			}
		}
		return false;
	}
	public boolean hasQueenDiamond(ArrayList<MazziSprite> allcards) {
		
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor==Color.DIAMOND && allcards.get(i).getCard().mValue == Value.QUEEN ){
				return true;
			}
		}
		return false;
	}
	/**
	 * Looks only for the ace of hearts; getAce and getHeartAce search for the same card.
	 */
	private boolean hasAce(ArrayList<MazziSprite> allcards) {
		for(int i=0;i<allcards.size(); i++){
			if(allcards.get(i).getCard().mColor == Color.HEART && allcards.get(i).getCard().mValue == Value.ACE ){
				return true;
			}
		}
		return false;
	}
	/**
	 * The king of hearts from the list, or null.
	 */
	private MazziSprite getKing(ArrayList<MazziSprite> allcards) {
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor == Color.HEART && allcards.get(i).getCard().mValue == Value.KING ){
				return allcards.get(i);
			}
		}
		return null;
	}
	private MazziSprite getAce(ArrayList<MazziSprite> allcards) {
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor == Color.HEART && allcards.get(i).getCard().mValue == Value.ACE ){
				return allcards.get(i);
			}
		}
		return null;
	}
	
	
	private boolean isPlayerHasColor(ArrayList<Boolean> arrayList,
			Color color) {
		boolean hasColor = false;
		
		switch (color) {
		case CLUB:
			hasColor =  arrayList.get(0);
			break;
		case SPADE:
			hasColor =  arrayList.get(2);
			break;
		case DIAMOND:
			hasColor =  arrayList.get(3);
			break;
		case HEART:
			hasColor =  arrayList.get(1);
			break;
		default:
			hasColor = false;
			break;
		}
		
		return hasColor;
	}
	private MazziSprite getCardSmallerThanMax(ArrayList<MazziSprite> cardToCheck, int maxValue) {
		for(int i=cardToCheck.size()-1 ;i>=0; i--){
			if(cardToCheck.get(i).getCard().mSeq<maxValue ){
				return cardToCheck.get(i);
			}
		}
		
		return null;
	}
	private int getMinCount(ArrayList<MazziSprite> cardToCheck,
			int maxValue) {
		int count = 0;
		for(int i=0;i<cardToCheck.size() ;i++){
			if(cardToCheck.get(i).getCard().mSeq<maxValue ){
				count++;
			}
		}
		
		return count;
	}
	
	private int getMaxValue(ArrayList<MazziSprite> currentTrick) {
		int max = currentTrick.get(0).getCard().mSeq;
		for(int i=1;i<currentTrick.size();i++){
			
			if(currentTrick.get(i).getCard().mColor == currentTrick.get(0).getCard().mColor && currentTrick.get(i).getCard().mSeq > max){
				max = currentTrick.get(i).getCard().mSeq;
			}
		}
		return max;
	}
	/**
	 * Counts, across every seat but playerIndex, the cards of card's suit held with a higher
	 * sequence, reading those hands directly, and returns true when that count exceeds unknown.
	 * Example: with unknown = 1 and two higher cards elsewhere the result is true.
	 */
	private boolean hasHigher(Card card, int unknown, ArrayList<Player> players, int playerIndex) {
		int count = PlayedCards.getInstance().getCardPlayedCount(card.mColor);
		int higher = 0;
		for(int i=0;i<players.size();i++){
			if(i!= playerIndex){
				for(int j=0;j<players.get(i).getCards().size();j++){
					if(players.get(i).getCards().get(j).getCard().mColor == card.mColor ){
						if(players.get(i).getCards().get(j).getCard().mSeq>card.mSeq){
							higher++;
						}
					}
				}
			}
		}
		return higher>unknown;
	}

	/**
	 * Returns the cards this hand puts in the duplication list; empty when Options disallows
	 * duplication. The king of hearts and each queen qualify by suit length: five or more of the
	 * suit, four with some other suit under two cards, or three with some other suit empty. Each
	 * choice also sets the Player's hasKing flag or hasQueens slot (0 club, 1 heart, 2 spade, 3
	 * diamond).
	 */
	@SuppressWarnings("unused")
	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		ArrayList<MazziSprite> duplicateCards = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> allCards = player.getCards();
		

		if(Options.getInstance().isAllowDuplication()){
		MazziSprite hearts = null;
		MazziSprite heartQueen = null;
		MazziSprite heartAce = null;
		MazziSprite spadeQueen = null;
		MazziSprite clubQueen = null;
		MazziSprite diamondQueen = null;
		int heartTotal = 0;
		int clubTotal = 0;
		int diamondTotal = 0;
		int spadeTotal = 0;
		for(int k=0; k< allCards.size(); k++){
			if(allCards.get(k).getCard().mColor == Color.HEART){
				heartTotal++;
				if(allCards.get(k).getCard().mValue == Value.QUEEN){
					heartQueen = allCards.get(k);
				}
				if(allCards.get(k).getCard().mValue == Value.KING){
					hearts = allCards.get(k);
				}
				if(allCards.get(k).getCard().mValue == Value.ACE){
					heartAce = allCards.get(k);
				}
			}
			if(allCards.get(k).getCard().mColor == Color.CLUB){
				clubTotal++;
				if(allCards.get(k).getCard().mValue == Value.QUEEN){
					clubQueen = allCards.get(k);
				}
			}
			if(allCards.get(k).getCard().mColor == Color.DIAMOND){
				diamondTotal++;
				if(allCards.get(k).getCard().mValue == Value.QUEEN){
					diamondQueen = allCards.get(k);
				}
			}
			if(allCards.get(k).getCard().mColor == Color.SPADE){
				spadeTotal++;
				if(allCards.get(k).getCard().mValue == Value.QUEEN){
					spadeQueen = allCards.get(k);
				}
			}
		}

		
		// Example: four hearts with the king and a single club meet the four-card rule, so the
		// king is added and hasKing set.
		if(heartTotal>4){// 5 or more hearts
			if(hearts != null){
				// duplicateCards is still empty at this point, so replacing it loses nothing; the
				// later queen checks append to whichever list results.
				duplicateCards = new ArrayList<MazziSprite>();
				duplicateCards.add(hearts);
				player.setHasKing(true);
			}
		}
		if(heartTotal==4){// 4 cards
			if(hearts != null && (clubTotal<2 || diamondTotal<2 || spadeTotal<2)){
				duplicateCards = new ArrayList<MazziSprite>();
				duplicateCards.add(hearts);
				player.setHasKing(true);
			}
		}
		if(heartTotal==3){// 3 cards
			if(hearts != null && (clubTotal==0|| diamondTotal == 0 || spadeTotal==0)){
				duplicateCards = new ArrayList<MazziSprite>();
				duplicateCards.add(hearts);
				player.setHasKing(true);
			}
		}
		if(heartTotal>4){// 5 or more hearts
			if(heartQueen != null ){
				duplicateCards.add(heartQueen);
				player.getHasQueens().set(1, true);
			}
		}
		// The queen of hearts needs more: with four hearts the king or the ace must be missing,
		// and with three both must be missing.
		if(heartTotal==4){// 4 cards
			if(heartQueen != null && (hearts == null || heartAce == null) && (clubTotal<2 || diamondTotal<2 || spadeTotal<2)){
				duplicateCards.add(heartQueen);
				player.getHasQueens().set(1, true);
			}
		}
		if(heartTotal==3){// 3 cards
			if(heartQueen != null  && hearts == null  && heartAce == null && (clubTotal==0|| diamondTotal == 0 || spadeTotal==0)){
				duplicateCards.add(heartQueen);
				player.getHasQueens().set(1, true);
			}
		}
		if(spadeTotal>4){// 5 or more spades
			if(spadeQueen != null){
				duplicateCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
		}
		if(spadeTotal==4){// 4 cards
			if(spadeQueen != null && (clubTotal<2 || diamondTotal<2 || heartTotal<2)){
				duplicateCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
		}
		if(spadeTotal==3){// 3 cards
			if(spadeQueen != null && (clubTotal==0|| diamondTotal == 0 || heartTotal==0)){
				duplicateCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
		}
		if(clubTotal>4){// 5 or more clubs
			if(clubQueen != null ){
				player.getHasQueens().set(0, true);
				duplicateCards.add(clubQueen);
			}
		}
		if(clubTotal==4){// 4 cards
			if(clubQueen != null && (heartTotal<2 || diamondTotal<2 || spadeTotal<2)){
				duplicateCards.add(clubQueen);
				player.getHasQueens().set(0, true);
			}
		}
		if(clubTotal==3){// 3 cards
			if(clubQueen != null && (heartTotal==0|| diamondTotal == 0 || spadeTotal==0)){
				duplicateCards.add(clubQueen);
				player.getHasQueens().set(0, true);
			}
		}
		if(diamondTotal>4){// 5 or more diamonds
			if(diamondQueen != null ){
				duplicateCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
		}
		if(diamondTotal==4){// 4 cards
			if(diamondQueen != null && (clubTotal<2 || heartTotal<2 || spadeTotal<2)){
				duplicateCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
		}
		if(diamondTotal==3){// 3 cards
			if(diamondQueen != null && (clubTotal==0|| heartTotal == 0 || spadeTotal==0)){
				duplicateCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
		}
	}
		return duplicateCards;
	}
	/**
	 * True when the heart ace appears at any trick position except size - 2, the card laid by the
	 * partner two seats back. Example: with three cards down, positions 0 and 2 are checked and
	 * position 1 is skipped. A one-card trick always gives false.
	 */
	private boolean isAceDownNotPartner(ArrayList<MazziSprite> currentTrick) {
		for(int i=0;i<currentTrick.size();i++){
			if(currentTrick.size()>1){
				if(i != currentTrick.size()-2){
					if(currentTrick.get(i).getCard().mColor==Color.HEART && currentTrick.get(i).getCard().mValue==Value.ACE) return true;
				}
			}
		}
		return false;
	}
	private MazziSprite getHeartAce(ArrayList<MazziSprite> allcards) {
		for(int i=0; i < allcards.size(); i++){
			if(allcards.get(i).getCard().mColor == Color.HEART && allcards.get(i).getCard().mValue == Value.ACE ){
				return allcards.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Scans from the end of the hand and returns the last card of the color in hand order, or
	 * null.
	 */
	private MazziSprite getLargestCardType(ArrayList<MazziSprite> cards, Color color) {

		for ( int i=cards.size()-1; i >=0; i--){
			if(cards.get(i).getCard().mColor == color ){
				return cards.get(i);
			}
		}
		return null;
	}
/**
 * Same scan, limited to sequences below 11.
 */
private MazziSprite getLargestCardTypetillJACK(ArrayList<MazziSprite> cards, Color color) {

		for ( int i=cards.size()-1; i >=0; i--){
			if(cards.get(i).getCard().mColor == color && cards.get(i).getCard().mSeq<11){
				return cards.get(i);
			}
		}
		return null;
	}
	/**
	 * Same scan, skipping sequence 11 only.
	 */
	private MazziSprite getLargestCardTypeNotQueen(ArrayList<MazziSprite> cards, Color color) {

		for ( int i=cards.size()-1; i >=0; i--){
			if(cards.get(i).getCard().mColor == color && cards.get(i).getCard().mSeq != 11){
				return cards.get(i);
			}
		}
		return null;
	}
	/**
	 * Decides whether a seat that cannot follow should drop the king of hearts; true means drop
	 * it. tcolor maps the led suit to its hasColors slot. Positions follow play order: with two
	 * cards down index 0 is the partner's, with three index 1 is, and with one index 0 came from
	 * the previous seat. Requires a non-empty trick.
	 */
	private boolean partnerIsNotHighestOrDontHave(ArrayList<MazziSprite> currentTrick, ArrayList<Player> players, int playerIndex) {
			int tcolor = 0;
			switch (currentTrick.get(0).getCard().mColor) {
			case CLUB:
				tcolor = 0;
				break;
			case SPADE:
				tcolor = 2;
				break;
			case DIAMOND:
				tcolor = 3;
				break;
			case HEART:
				tcolor = 1;
				break;
			}
					
			if(currentTrick.size()>1){
				if(currentTrick.size() == 2){
					// partners rank is higher
					if(currentTrick.get(0).getCard().mColor==currentTrick.get(1).getCard().mColor && currentTrick.get(0).getCard().mSeq<currentTrick.get(1).getCard().mSeq) return true;
				
					// Next seat still flagged with the led suit: count the suit's unplayed cards,
					// minus the trick's own cards in that suit. Example: 3 played before and both
					// trick cards in suit give 13 - 3 - 2 = 8, under 11, so the king goes if
					// isSmallest accepts the lead card. If the next seat is flagged out of the
					// suit, the king is kept.
					if(players.get((playerIndex+1)%4).getHasColors().get(tcolor)){
						
						int totalRemainingCards = 13 - playedCards.getCardPlayedCount(currentTrick.get(0).getCard().mColor);
						if(currentTrick.get(0).getCard().mColor==currentTrick.get(1).getCard().mColor) {
							totalRemainingCards -= 2 ;
						}else {
							totalRemainingCards -= 1;
						}
						if(totalRemainingCards<11){
								if(isSmallest(players, currentTrick.get(0))) return true;
						}
					}else{
						return false;
					}
				}else{
					// Three cards down: drop the king if the partner's card is off-suit, was
					// beaten by the lead, or was beaten by the third card.
					if(currentTrick.get(0).getCard().mColor != currentTrick.get(1).getCard().mColor){
						return true;
					}
					if( currentTrick.get(0).getCard().mColor == currentTrick.get(1).getCard().mColor &&   currentTrick.get(0).getCard().mSeq>currentTrick.get(1).getCard().mSeq){
							return true;
					}else if(currentTrick.get(2).getCard().mColor == currentTrick.get(1).getCard().mColor && currentTrick.get(2).getCard().mSeq>currentTrick.get(1).getCard().mSeq){
						return true;
					}
				}
			}else{
				// One card down: drop the king if the inherited isHighest accepts the lead, or if
				// the partner is flagged out of the led suit.
				if(isHighest(players, currentTrick.get(0))) return true;
				if(!players.get((playerIndex+2)%4).getHasColors().get(tcolor)){
					return true;// partner doesn't have the color
				}
			}
		return false;
	}
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}
	@Override
	public int getGameValue(ArrayList<MazziSprite> playerCard) {
		return 0;
	}
}
