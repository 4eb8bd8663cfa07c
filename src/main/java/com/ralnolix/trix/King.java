/*
 * Chooses cards and scores hands for computer seats in the King contract, where the key card is
 * the king of hearts. getGameValue and getBasicKing score a 13-card hand, isFresh and
 * duplicateCards make the pre-play calls, and getBestCard picks the card to lead or follow with.
 * getBestCard branches on the partnership option, then on whether the trick is empty, whether
 * hearts were led, and whether this seat holds the king, the ace or any hearts of that color.
 * Seats share state through Player: the hasKing flag, set when a king holder leads or duplicates,
 * and the four-slot getHasColors list (club, heart, spade, diamond) marking voids that later
 * decisions read. The PlayedCards singleton supplies per-color played counts and unplayed ranks,
 * and the partner always sits at (playerIndex+2)%4.
 */
package com.ralnolix.trix;

import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

public class King extends GameOrder {

	/**
	 * PlayedCards singleton taken when this object is built; only getHeartsCount reads this field,
	 * while the other methods call getInstance() again locally.
	 */
	PlayedCards playedCards = PlayedCards.getInstance();
	
	/**
	 * Scores the hand for this contract from its hearts and whether the king of hearts is among
	 * them; getBasicKing repeats the same table.
	 */
	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		int count = 0;
		boolean hasKing = false;
		// Reads exactly indices 0 to 12, so the list must hold at least 13 cards, and any cards
		// past the thirteenth are ignored.
		for (int i = 0; i < 13; i++) {		
			if (cards.get(i).getCard().mColor == Color.HEART) {
				count++;
				
				if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.KING) {
					hasKing = true;
				}
				
			}
		}
		
		// Tests go from strongest to weakest, so the first match wins: king with five or more
		// hearts gives 150, with exactly four gives 75, with three or fewer gives -75, and no king
		// gives 0. Example: king plus three other hearts counts 4, fails the first test and
		// returns 75.
		if (count > 4 && hasKing == true)
			return 150;
		
		if (count > 3 && hasKing == true)
			return 75;
		
		if (hasKing == true)
			return -75;
		
		return 0;
	}
	
	
	/**
	 * Same scoring as getGameValue, as a static method. The two methods must be changed together
	 * or they will score the same hand differently.
	 */
	public static int getBasicKing(ArrayList<MazziSprite> cards) {
		int count = 0;
		boolean hasKing = false;
		for (int i = 0; i < 13; i++) {		
			if (cards.get(i).getCard().mColor == Color.HEART) {
				count++;
				
				// The king is found by comparing the card with the HEART_KING constant, where
				// getGameValue tests color and value instead.
				if (cards.get(i).getCard() == Card.HEART_KING) {
					hasKing = true;
				}
				
			}
		}
		
		if (count > 4 && hasKing == true)
			return 150;
		
		if (count > 3 && hasKing == true)
			return 75;
		
		if (hasKing == true)
			return -75;
		
		return 0;
		
	}


	/**
	 * Returns from the first branch that matches. The final return null is reached only when a
	 * follow in a non-heart color finds neither a chosen card nor any card of the led color.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players, int playerIndex, ArrayList<Integer> roundValue, Object trickObj) {
		ArrayList<MazziSprite> cards = players.get(playerIndex).getCards();
		// The trick holds the cards already played this round, in play order; null or empty means
		// this seat leads.
		ArrayList<MazziSprite> trick = (ArrayList<MazziSprite>) trickObj;
		Options options = Options.getInstance();
		Log.d("Trix_Debug","//////////////////////////////");
		Log.d("Trix_Debug","heart king");
		if (options.isPartnership()) {
			Log.d("Trix_Debug","king partnership");
			if (trick == null || trick.isEmpty()) {
				Log.d("Trix_Debug","what to play");
				if (hasKing(cards)) {
					Log.d("Trix_Debug","has king");
					// Marks this seat as the king holder so that getPlayerKingIndex and the
					// partner checks in later calls can find it.
					players.get(playerIndex).setHasKing(true);
					// getHeartsCount adds played hearts to hearts in hand, so 13 means no other
					// seat can still hold a heart.
					if (getHeartsCount(cards) == 13) {
						Log.d("Trix_Debug","not hearts rest get card no smallest");
						return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
					}
					else
					{
						Log.d("Trix_Debug","get highest card min count");
						// Leads the last card of the shortest non-heart color; null only when the
						// hand holds nothing but hearts, and then the first card is led.
						MazziSprite c = getHighestCardMinCount(cards);
						if (c == null)
						{
							Log.d("Trix_Debug","get fisrt card");
							c = cards.get(0);
						}
						return c;
					}
				}
				
				// The partner's flag is known only once the partner has led with the king or
				// duplicated it. The lead then goes to a color the partner is marked void in,
				// falling back to getMaxRest and findWhatToPlay.
				if (players.get((playerIndex+2) % 4).isHasKing()) {
					Log.d("Trix_Debug","partner has king");
					//partner has king
					MazziSprite c = getWhatPartnerNotHave(players, playerIndex);
					Log.d("Trix_Debug","what partner dont have");
					if (c != null) {
						return c;
					}
					else
					{						
						Color col = getMaxRest(players.get(playerIndex).getCards());
						Log.d("Trix_Debug","get max rest");
						MazziSprite ca = findWhatToPlay(col, players, playerIndex);
						Log.d("Trix_Debug","find what to play");
						if (ca != null)
						{
							return ca;
						}
						else
						{
							Log.d("Trix_Debug","max  card has no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
						}
					}
				}
				else if (players.get(playerIndex).getCards().size() < 10 && hasKing(players.get((playerIndex+2) % 4).getCards()))
				{
					// This branch reads the partner's actual cards instead of the flag, and only
					// once this hand is down to fewer than 10 cards.
					Log.d("Trix_Debug","cards< 10 & partner has king");
					///////partner has king, less than 10
					MazziSprite c = getWhatPartnerNotHave(players, playerIndex);
					Log.d("Trix_Debug","get what partner dont have");
					if (c != null) {
						return c;
					}
					else
					{						
						Color col = getMaxRest(players.get(playerIndex).getCards());
						Log.d("Trix_Debug","get max rest");
						MazziSprite ca = findWhatToPlay(col, players, playerIndex);
						Log.d("Trix_Debug","find what to play");
						if (ca != null)
						{
							return ca;
						}
						else
						{
							Log.d("Trix_Debug","get card no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
						}
					}
				}
				else //king with enimes
				{
					Log.d("Trix_Debug","king with enimes or cards size >=10");
					// Holding the heart ace, the seat first leads from its shortest side color,
					// then its highest heart below the king and ace, then its highest heart.
					if (hasAce(cards)) {
						Log.d("Trix_Debug","has ace");
						//has ace
						MazziSprite c = getHighestCardMinCount(cards);
						Log.d("Trix_Debug","highest min count");
						if (c == null) {
							c = getMaxHeartCard (cards);
							Log.d("Trix_Debug","max heart card");
							if (c == null) {
								Log.d("Trix_Debug","any hearts card");
								c = getAnyHeartCard (cards);
							}
						}
						return c;
					}
					else if (hasHearts(cards)) {
						Log.d("Trix_Debug","has hearts");
						//has hearts
						MazziSprite c = null;
						// getMaxHeartCardNotQueen also skips the queen; if it finds nothing, the
						// next step allows the queen again, and the last step allows any heart.
						if (Options.getInstance().isPartnership()) {
							c=getMaxHeartCardNotQueen(cards);
							Log.d("Trix_Debug","max heart card");
						}
					
						if (c == null) {
							c = getMaxHeartCard (cards);
							Log.d("Trix_Debug","max heart card");
						}
					
						if (c == null) {
							Log.d("Trix_Debug","get any heart card");
							c = getAnyHeartCard (cards);
						}
						
						return c;
					}
					else //does not have hearts
					{
						Log.d("Trix_Debug","dont have hearts");
						
						// Index 1 is hearts. This records that the seat is void, which is read
						// later by the dontHaveHeart scans.
						players.get(playerIndex).getHasColors().set(1, false);
						// Index of the first seat flagged as king holder, or -1 when no seat is
						// flagged yet.
						int kingPlayerIndex= getPlayerKingIndex(players);
						Log.d("Trix_Debug","get king index");
						
						if (kingPlayerIndex > -1)
						{
							Log.d("Trix_Debug","got king index");
							// Takes the colors the king holder is marked void in and asks
							// getColoredCardToOut for a card of one of those colors that this hand
							// can lead.
							ArrayList<Color> cols = getWhatPlayerDontHave(players.get(kingPlayerIndex));
							Log.d("Trix_Debug","get king player what dont have");
							MazziSprite c= getColoredCardToOut(cols, players.get(playerIndex));
							Log.d("Trix_Debug","get color card to out");
							if (c != null)
								return c;
						}
						
						Color col = getMaxGap(players, playerIndex);
						Log.d("Trix_Debug","get max gap");
						MazziSprite ca = findWhatToPlay(col, players, playerIndex);
						Log.d("Trix_Debug","find what to play");
						if (ca != null)
						{
							return ca;
						}
						else
						{
							Log.d("Trix_Debug","get card no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
						}
					}
				}
			}
			else //has trick to answer
			{
				Log.d("Trix_Debug","what to answer: "+Integer.toString(trick.size()));
				// Hearts were led, so the choices below depend on holding the king or the ace and
				// on which seats are flagged or void.
				if (trick.get(0).getCard().mColor == Color.HEART) {
					Log.d("Trix_Debug","played hears");
					if (hasHearts(cards))
					{
						Log.d("Trix_Debug","has hearts");
						if (hasKing(cards)) {
							Log.d("Trix_Debug","has king");
							//have king
							if (trick.size() != 2 && trick.get(0).getCard().mValue == Value.ACE) {
								//first card is ace and not partner ace
								Log.d("Trix_Debug","first card is ace and not partner");
								// With two cards down, index 0 was played by the partner, so the
								// size test keeps the partner's ace from making this seat give up
								// the king.
								return getKing(cards);
							}
							// isAceDownNotPartner skips the partner's position; with only one card
							// down it always returns false.
							if (isAceDownNotPartner(trick)) {
								//ace is down and not partner ace
								Log.d("Trix_Debug","ace down not partner");
								return getKing(cards);
							}
							
							// Highest heart below king and ace first, then the ace, and the king
							// only when the seat holds nothing else in hearts.
							MazziSprite c = getMaxHeartCard(cards);
							Log.d("Trix_Debug","get max heat card");
							if (c == null) {
								c = getHeartAce(cards);
								Log.d("Trix_Debug","if has ace");
								if (c == null) {
									Log.d("Trix_Debug","get king");
									c = getKing(cards);
								}
							}
							return c;
							
						}
						else //dont have king
						{
							Log.d("Trix_Debug","dont have king");
							// Three cards down means this seat plays last and sees the whole trick
							// before choosing.
							if (trick.size() == 3 && hasAce(cards)) {
								Log.d("Trix_Debug","last player and has ace");
								//last player and has ace
								if (trick.get(0).getCard() == Card.HEART_KING || trick.get(1).getCard() == Card.HEART_KING || trick.get(2).getCard() == Card.HEART_KING) {
									Log.d("Trix_Debug","king down");
									///king down
									MazziSprite c = getMaxHeartCard(cards);
									Log.d("Trix_Debug","max heart card");
									if (c == null) {
										Log.d("Trix_Debug","get ace");
										c = getAce(cards);
									}
									return c;
								}
								else // no king down
								{
									// With the king not played and no one left to play after this
									// seat, the ace is played.
									MazziSprite c = getAce(cards);
									Log.d("Trix_Debug","get ace");
									if (c != null)
										return c;
									else
									{
										c = getMaxHeartCard(cards);
										Log.d("Trix_Debug","get max heart card");
										if (c == null)
										{
											Log.d("Trix_Debug","any heart card");
											c = getAnyHeartCard (cards);
										}
										return c;
									}
								}
								
							}
							else //not the last or does not have ace
							{
								Log.d("Trix_Debug","not the last or has ace");
								boolean hasKingDuplicate = false;
								// Walks back over the seats that already played: i=0 is the
								// previous seat. Example: playerIndex 0 with two cards down checks
								// seats 3 then 2, and any flagged king holder among them sets the
								// flag.
								for (int i = 0; i < trick.size(); i++) {
									int k = (playerIndex - (i+1) + 4) % 4;
									
									if (players.get(k).isHasKing()) {
										
										hasKingDuplicate = true;
										Log.d("Trix_Debug","king duplicated gone");
									}
								} 
								//if king duplicated
								if (hasKingDuplicate && hasAce(cards)) {
									//has ace
									Log.d("Trix_Debug","has ace");
									return getAce(cards);
								}
								else if (players.get((playerIndex + 2) % 4).isHasKing() && hasAce(cards))
								{
									Log.d("Trix_Debug","partner has king, get ace");
									return getAce(cards);
								}
								else //if king dont be duplicated
								{
									boolean isKingDown = false;
									for (int i = 0; i < trick.size(); i++) {
										if (trick.get(i).getCard().mColor == Color.HEART && trick.get(i).getCard().mValue == Value.KING) {
											isKingDown = true;
										}
									}
									
									if (isKingDown) {
										Log.d("Trix_Debug","king down");
										//if king down
										MazziSprite c = getMaxHeartCard(cards);
										Log.d("Trix_Debug","get max heart card");
										if (c == null) {
											Log.d("Trix_Debug","any heart card");
											c = getAnyHeartCard (cards);
										}
										return c;
									}
									else // no king down
									{
										// Set when any seat still to play is marked void in hearts
										// (slot 1).
										boolean dontHaveHeart = false;
										
										for(int i = trick.size() + 1; i < 4; i++) {
											// Walks the seats still to play after this one. With
											// playerIndex 1 and one card down, it checks seats 2
											// and 3.
											int k = (playerIndex - trick.size() + i + 4) % 4;
											if (players.get(k).getHasColors().get(1).booleanValue() == false) {
												dontHaveHeart = true;
											}
										}
										
										// With a later seat void in hearts, the ace is played
										// first; the highest lower heart and then any heart are
										// the fallbacks.
										if (dontHaveHeart) {
											Log.d("Trix_Debug","next dont have heart");
											MazziSprite c = getAce(cards);
											Log.d("Trix_Debug","get ace, if have");
											if (c != null)
												return c;
											else
											{
												c = getMaxHeartCard(cards);
												Log.d("Trix_Debug","max heart card");
												if (c == null)
												{
													Log.d("Trix_Debug","any heart card");
													c = getAnyHeartCard (cards);
												}
												return c;
											}
										}
										else //hearth duplicated, get max card
										{
											// No later seat is known void, so the highest heart
											// below king and ace is played, with the ace as
											// fallback.
											MazziSprite c = getMaxHeartCard(cards);
											Log.d("Trix_Debug","max heart card");
											if (c == null) {
												Log.d("Trix_Debug","get ace");
												c = getHeartAce(cards);
											}
											return c;
										}
									}
								}
							}
						}
					}
					else //doesnt have hearts
					{
						Log.d("Trix_Debug","dont have hearts");
						// Marks this seat void in hearts (slot 1), since it cannot follow the
						// heart lead.
						players.get(playerIndex).getHasColors().set(1, false);
						int kingPlayerIndex= getPlayerKingIndex(players);
						Log.d("Trix_Debug","get king player index");
						
						if (kingPlayerIndex > -1)
						{
							Log.d("Trix_Debug","got player king index ");
							// Here the colors come from getWhatPlayerHave, the colors the king
							// holder still holds, not the void colors used in the leading branch.
							ArrayList<Color> cols = getWhatPlayerHave(players.get(kingPlayerIndex));
							Log.d("Trix_Debug","what king player dont have");
							MazziSprite c= getColoredCardToOut(cols, players.get(playerIndex));
							Log.d("Trix_Debug","colored to out");
							if (c != null)
								return c;
						}
						
						Log.d("Trix_Debug","max card has no smallest");
						// Last resort once no colored card was found; this call is also the
						// fallback in most branches that lead or discard.
						return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
					}
				}
				else
				{
					Log.d("Trix_Debug","first card not hearts");
					if (!hasCardsType(cards, trick.get(0).getCard().mColor)) {
						Log.d("Trix_Debug","dont have from played color");
						// Maps the led color to its getHasColors slot and marks this seat void
						// there; hearts never reach this switch because a heart lead took the
						// other branch.
						switch (trick.get(0).getCard().mColor) {
						case CLUB:
							players.get(playerIndex).getHasColors().set(0, false); 
							break;
							
						case SPADE:
							players.get(playerIndex).getHasColors().set(2, false); 
							break;	
							
						case DIAMOND:
							players.get(playerIndex).getHasColors().set(3, false); 
							break;	
						default:
							break;
						}
						//doesn't have from the color played
						if (hasKing(cards)) {
							Log.d("Trix_Debug","has king");
							//have king
							if ( partnerIsNotHighestOrDontHave(trick, players, playerIndex))
							{
								Log.d("Trix_Debug","partner is not highest or dont have, get king");
								return getKing(cards);
							}
							
							Log.d("Trix_Debug","max card has no smallest");
							MazziSprite c = getHighestCardMinCount(cards);
							if (c == null)
								return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
							return c;
						}
						else if (hasAce(cards)) {
							Log.d("Trix_Debug","has ace");
							//has ace
							return getHeartAce(cards);
						}
						else
						{
							// Holding neither king nor ace, the seat looks for a color the king
							// holder is void in, then falls back to
							// getMaxCardOrdinalNotHasSmallest.
							int kingPlayerIndex= getPlayerKingIndex(players);
							Log.d("Trix_Debug","get player king index");
							
							if (kingPlayerIndex > -1)
							{
								ArrayList<Color> cls  = getWhatPlayerDontHave(players.get(kingPlayerIndex));
								Log.d("Trix_Debug","what player king dont have");
								MazziSprite c = getColoredCardToOut(cls, players.get(playerIndex));
								Log.d("Trix_Debug","color to out");
								if (c != null)
									return c;
							}
							Log.d("Trix_Debug","max card has no smallest");
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
						}
					}
					else
					{
						
						Log.d("Trix_Debug","have from played cards");
						// Set when the king of hearts is already among the cards of this trick.
						boolean isKingDown = false;
						for (int i = 0; i < trick.size(); i++) {
							if (trick.get(i).getCard().mColor == Color.HEART && trick.get(i).getCard().mValue == Value.KING) {
								isKingDown = true;
							}
						}
						MazziSprite c = null;
						if (isKingDown) {
							Log.d("Trix_Debug","king down");
							// With the king already in the trick, getSmallerThanHighest is asked
							// for a card of the led color under the trick's highest one.
							c = getSmallerThanHighest(cards, trick.get(0).getCard().mColor, trick);
							Log.d("Trix_Debug","get smaller than highest");
						}
						else
						{
							Log.d("Trix_Debug","king not down");
							PlayedCards playedCards = PlayedCards.getInstance();
							// Cards of the led color not yet played. Subtracting the ones in this
							// hand leaves the count that other seats may still hold.
							int cardRest = 13 - playedCards.getCardPlayedCount(trick.get(0).getCard().mColor);
							int cardCount = 0;
							for (int i = 0; i < cards.size(); i++) {
								if (cards.get(i).getCard().mColor == trick.get(0).getCard().mColor) {
									cardCount++;
								}
							}
							
							int riskCardCount = cardRest - cardCount;
							
							// Example: 5 clubs played and 3 in hand give 13-5-3 = 5, above 3, so
							// the last club in hand order is played.
							if (riskCardCount > 3) { //if enemies has more than 3 cards
								Log.d("Trix_Debug","rest more than 3");
								c = getLargestCardType(cards, trick.get(0).getCard().mColor);
								Log.d("Trix_Debug","largest card type");
							}
							else //enemies has less or equal than 3 cards
							{
								Log.d("Trix_Debug","rest less or equal three");
								c = getSmallerThanHighest(cards, trick.get(0).getCard().mColor, trick);
								Log.d("Trix_Debug","get smaller than highest");
							}
						}
						
						if (c != null)
						{
							return c;
						}
						else
						{
							
							// Fallback: the first card of the led color in hand order.
							for (int i = 0; i < cards.size(); i++) {
								if (cards.get(i).getCard().mColor == trick.get(0).getCard().mColor)
								{
									Log.d("Trix_Debug","get smaller card from the color played");
									return cards.get(i);
								}
							}
						}

					}
				}
			}
		}
		else // not partnership
		{
			if (trick == null || trick.size() == 0) {
				
				
				if (hasKing(cards)) {
					// Sets the field directly, where the partnership branch calls
					// setHasKing(true).
					players.get(playerIndex).hasKing = true;
					if (getHeartsCount(cards) == 13) {
						return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
					}
					else
					{
						MazziSprite c = getHighestCardMinCount(cards);
						if (c == null)
						{	
							c = cards.get(0);
						}
						return c;
					}
				}
				else if (hasAce(cards)) {
					
					// Holding the ace without the king, the lead comes from the shortest side
					// color, then the highest heart below king and ace, then any heart.
					MazziSprite c = getHighestCardMinCount(cards);
					if (c == null) {
						c = getMaxHeartCard (cards);
					
						if (c == null) {
							c = getAnyHeartCard (cards);
						}
					}
					
					return c;
				}
				else if (hasHearts(cards)) {
					MazziSprite c = getMaxHeartCard (cards);
					 
					if (c == null) {
						c = getAnyHeartCard (cards);
					}
					return c;
				}
				else
				{
					// No hearts in hand, so this seat is marked void in hearts before a side color
					// is chosen.
					players.get(playerIndex).getHasColors().set(1, false);
					
					int kingPlayerIndex= getPlayerKingIndex(players);
					
					if (kingPlayerIndex > -1)
					{
						ArrayList<Color>  cols = getWhatPlayerDontHave(players.get(kingPlayerIndex));
						MazziSprite c = getColoredCardToOut(cols, players.get(playerIndex));
						if (c != null)
							return c;
					}
					
					Color col = getMaxGap(players, playerIndex);
					MazziSprite c = findWhatToPlay(col, players, playerIndex);
					if (c != null)
					{
						return c;
					}
					else
					{
						return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
					}
				}
				
			}
			else // has what to answer
			{
				if (trick.get(0).getCard().mColor == Color.HEART) {
					if (hasHearts(cards)) {
						if (hasKing(cards)) {					
							//if ace is down, don't risk, get king down
							if (isAceDown(trick)) {
								return getKing(cards);
							}
							
							// With no ace down, the seat plays its highest heart below king and
							// ace, then the ace, then the king.
							MazziSprite c = getMaxHeartCard(cards);
							if (c == null) {
								c = getHeartAce(cards);
								if (c == null) {
									c = getKing(cards);
								}							
							}
							return c;
							
						}
						else
						{
							// Last to play and holding the ace: keep the ace if the king already
							// fell, otherwise play the ace.
							if (trick.size() == 3 && hasAce(cards)) {
								if (trick.get(0).getCard() == Card.HEART_KING || trick.get(1).getCard() == Card.HEART_KING || trick.get(2).getCard() == Card.HEART_KING) {
									//king down
									MazziSprite c = getMaxHeartCard(cards);
									if (c == null) {
										return getAce(cards);
									}
									else
										return c;
								}
								else
								{
									//king not down
									
									MazziSprite c = getAce(cards);
									if (c != null)
										return c;
									else
									{
										c = getMaxHeartCard(cards);
										if (c == null)
											return getAnyHeartCard (cards);

										else
											return c;
									}
								}
								
							}
							else
							{
								boolean hasKingDuplicate = false;
								// Same backward walk over the seats that already played as in the
								// partnership branch.
								for (int i = 0; i < trick.size(); i++) {
									int k = (playerIndex - (i+1) + 4) % 4;
									
									if (players.get(k).isHasKing()) {
										
										hasKingDuplicate = true;
									}
								} 
								//if king duplicated
								if (hasKingDuplicate && hasAce(cards)) {
									// A king holder among the seats that already played makes this
									// seat give the ace.
									return getAce(cards);
								}
								else //if king dont be duplicated
								{
									boolean isKingDown = false;
									for (int i = 0; i < trick.size(); i++) {
										if (trick.get(i).getCard().mColor == Color.HEART && trick.get(i).getCard().mValue == Value.KING) {
											isKingDown = true;
										}
									}
									
									// King already in the trick: highest lower heart, then the
									// ace, then any heart.
									if (isKingDown) {
										//if king down
										MazziSprite c = getMaxHeartCard(cards);
										if (c == null) {
											c = getHeartAce(cards);
											if (c == null) {
												c = getAnyHeartCard (cards);
											}
											
										}
										return c;
									}
									else // no king down
									{
										boolean dontHaveHeart = false;
										
										// Checks the seats still to play after this one for a
										// heart void, as in the partnership branch.
										for(int i = trick.size() + 1; i < 4; i++) {
											int k = (playerIndex - trick.size() + i + 4) % 4;
											if (players.get(k).getHasColors().get(1).booleanValue() == false) {
												dontHaveHeart = true;
											}
										}
										
										if (dontHaveHeart) {
											
											MazziSprite c = getAce(cards);
											if (c != null)
												return c;
											else
											{
												c = getMaxHeartCard(cards);
												if (c == null)
												{
													c = getAnyHeartCard (cards);
												}
												return c;
											}
										}
										else //hearth duplicated, get max card
										{

											MazziSprite c = getMaxHeartCard(cards);
											if (c == null) {
												c = getAnyHeartCard (cards);
											}
											// No later seat is known void, so the highest heart
											// below king and ace is played, then any heart.
											return c;
										}
									}
								}
							}
						}
					}
					else //does not have hearts
					{
						// Marks the heart void, then tries to lead into a color the king holder
						// still holds.
						players.get(playerIndex).getHasColors().set(1, false);
						int kingPlayerIndex= getPlayerKingIndex(players);
						
						if (kingPlayerIndex > -1)
						{
							ArrayList<Color>  cols = getWhatPlayerHave(players.get(kingPlayerIndex));
							MazziSprite c = getColoredCardToOut(cols, players.get(playerIndex));
							if (c != null)
								return c;
						}
						
						
						return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
					}
				}
				else // not hearts
				{										
					// Following the led non-heart color uses the same risk count as the
					// partnership branch.
					if (hasCardsType(cards, trick.get(0).getCard().mColor)) {
						boolean isKingDown = false;
						for (int i = 0; i < trick.size(); i++) {
							if (trick.get(i).getCard().mColor == Color.HEART && trick.get(i).getCard().mValue == Value.KING) {
								isKingDown = true;
							}
						}
						MazziSprite c = null;
						if (isKingDown) {
							c = getSmallerThanHighest(cards, trick.get(0).getCard().mColor, trick);
						}
						else
						{
							PlayedCards playedCards = PlayedCards.getInstance();
							// Unplayed cards of the led color; minus this hand's count gives the
							// cards other seats may hold.
							int cardRest = 13 - playedCards.getCardPlayedCount(trick.get(0).getCard().mColor);
							int cardCount = 0;
							for (int i = 0; i < cards.size(); i++) {
								if (cards.get(i).getCard().mColor == trick.get(0).getCard().mColor) {
									cardCount++;
								}
							}
							
							int riskCardCount = cardRest - cardCount;
							
							// More than three such cards left makes the seat play its last card of
							// the color in hand order; otherwise it plays under the trick's
							// highest card.
							if (riskCardCount > 3) { //if enemies has more than 3 cards
								c = getLargestCardType(cards, trick.get(0).getCard().mColor);
							}
							else //enemies has less or equal than 3 cards
							{
								c = getSmallerThanHighest(cards, trick.get(0).getCard().mColor, trick);
							}
						}
						
						if (c != null)
						{								
							return c;
						}
						else
						{
							// Fallback: the first card of the led color in hand order.
							for (int i = 0; i < cards.size(); i++) {
								if (cards.get(i).getCard().mColor == trick.get(0).getCard().mColor)
									return cards.get(i);
							}
						}

							
					}
					else
					{
						// Void in the led color, the seat discards the king first, then the heart
						// ace.
						if (hasKing(cards)) {
							return getKing(cards);
						}
						else if (hasAce(cards)) {
							return getHeartAce(cards);
						}
						else
						{
							// Neither held: marks the void in the led color's slot, as at the
							// partnership branch.
							switch (trick.get(0).getCard().mColor) {
							case CLUB:
								players.get(playerIndex).getHasColors().set(0, false); 
								break;
								
							case SPADE:
								players.get(playerIndex).getHasColors().set(2, false); 
								break;	
								
							case DIAMOND:
								players.get(playerIndex).getHasColors().set(3, false); 
								break;	
							default:
								break;
							}
							
							// A seat that holds no hearts either is marked as void in hearts too.
							if (!hasHearts(cards))
								players.get(playerIndex).getHasColors().set(1, false);
							
							// Then tries a color the king holder is void in before the general
							// fallback.
							int kingPlayerIndex= getPlayerKingIndex(players);
							
							if (kingPlayerIndex > -1)
							{
								ArrayList<Color>   cls  = getWhatPlayerDontHave(players.get(kingPlayerIndex));
								MazziSprite c = getColoredCardToOut(cls, players.get(playerIndex));
								if (c != null)
									return c;
							}
							
							return getMaxCardOrdinalNotHasSmallest(players, playerIndex);
						}
					}
				}
			}
		}
		
		return null;
	}
	
	//returns true when the partner is not winning the trick or cannot follow the played color
	private boolean partnerIsNotHighestOrDontHave(ArrayList<MazziSprite> cardsPlayed, ArrayList<Player> players, int playerIndex) {
		// Same slot order as getHasColors: 0 club, 1 heart, 2 spade, 3 diamond.
		int partnerHasColorIndex = 0;
		switch (cardsPlayed.get(0).getCard().mColor) {
		case CLUB:
			partnerHasColorIndex = 0;
			break;
			
		case SPADE:
			partnerHasColorIndex = 2;
			break;
			
		case DIAMOND:
			partnerHasColorIndex = 3;
			break;
			
		case HEART:
			partnerHasColorIndex = 1;
			break;
			
		default:
			break;
		}
		
		switch (cardsPlayed.size()) {
		case 1:
		case 0:
			// One card down: true when isHighest holds for the led card, or when the partner is
			// marked void in the led color.
			if (isHighest(players, cardsPlayed.get(0)))
				return true;
			if (players.get((playerIndex + 2) % 4).getHasColors().get(partnerHasColorIndex).booleanValue() == false)
				return true;
			break;
		case 2:
			// Two cards down: true when the opponent at index 1 followed the partner's color with
			// a higher mSeq.
			if (cardsPlayed.get(0).getCard().mColor == cardsPlayed.get(1).getCard().mColor
				&& (cardsPlayed.get(0).getCard().mSeq < cardsPlayed.get(1).getCard().mSeq))
					return true;
				
			PlayedCards playedCards = PlayedCards.getInstance();
			// Unplayed count of the led color; the next test runs only when more than 2 remain.
			int cardRest = 13 - playedCards.getCardPlayedCount(cardsPlayed.get(0).getCard().mColor);
			
			if (cardRest > 2) {
				// True when the partner's lead is isSmallest and the next seat is still marked as
				// holding the color.
				if (isSmallest(players, cardsPlayed.get(0))) {
					if (players.get((playerIndex + 1) % 4).getHasColors().get(partnerHasColorIndex).booleanValue() == true)
						return true;
				}
			}
			break;
		default:
			///////The partner may be helping in the hand or another hand/////////////
			if (!(cardsPlayed.get(0).getCard().mColor == cardsPlayed.get(1).getCard().mColor)) {
				return true;
			}
			else if ((cardsPlayed.get(0).getCard().mColor == cardsPlayed.get(1).getCard().mColor) && (cardsPlayed.get(0).getCard().mSeq > cardsPlayed.get(1).getCard().mSeq))
			{
				return true;
			}
			else if ((cardsPlayed.get(2).getCard().mColor == cardsPlayed.get(1).getCard().mColor) && (cardsPlayed.get(2).getCard().mSeq > cardsPlayed.get(1).getCard().mSeq))
			{
				return true;
			}
			break;
		}
		
		return false;
	}
	
	
	/**
	 * Chooses a card of color col from this player's hand, or null if it holds none. First it
	 * tries the highest card that opponents can still beat enough times. Then it compares the hand
	 * with the unplayed list position by position, and otherwise falls back to the last card.
	 */
	private MazziSprite findWhatToPlay (Color col, ArrayList<Player> players, int playerIndex) {
		// Copies this seat's cards of color col, keeping hand order, into a new list.
		ArrayList<MazziSprite> cards = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++) {
			if (players.get(playerIndex).getCards().get(i).getCard().mColor == col) {
				cards.add(players.get(playerIndex).getCards().get(i));
			}
			
		}
		
		if (cards.size() == 0)
		{
			return null;
		}
		else if (cards.size() == 1) {
			return cards.get(0);
		}
		else
		{
			// Scans from the last card down and returns the first card that other seats can beat
			// more times than this seat holds cards of the color.
			for (int i = cards.size() - 1; i >= 0; i--) {				
				if (hasHigher(cards.get(i).getCard(), cards.size(), players, playerIndex)) {
					return cards.get(i);
				}
			}
			
			
			// Unplayed ranks of col from PlayedCards, compared below with held cards index by
			// index.
			ArrayList<Integer> arrRest = PlayedCards.getInstance().getCardNotPlayedArray(col);
			
			// Runs only when more ranks stay unplayed than this hand holds; returns the first held
			// card whose mSeq beats the unplayed rank at the same index.
			if (arrRest.size() - cards.size() > 0) {
				if (cards.size() > arrRest.size()) {
					for (int i = 0; i < arrRest.size(); i++) {
						if (cards.get(i).getCard().mSeq > arrRest.get(i)) {
							return cards.get(i);
						}
					}
				}
				else
				{
					for (int i = 0; i < cards.size(); i++) {
						if (cards.get(i).getCard().mSeq > arrRest.get(i)) {
							return cards.get(i);
						}
					}
				}
			}
			return cards.get(cards.size()-1);
		}
	}
	
	/**
	 * Returns the first seat in list order whose hasKing flag is set, or -1 if none is flagged.
	 */
	private int getPlayerKingIndex(ArrayList<Player> players) {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).hasKing == true) {
				return i;
			}
		}
		
		return -1;
	}
	

	/**
	 * Counts cards of the same color with a greater mSeq in every other seat's hand and returns
	 * true only when that count is strictly greater than iCount. Example: iCount 1 needs at least
	 * two higher cards outside this hand.
	 */
	private boolean hasHigher(Card card, int iCount, ArrayList<Player> players, int playerIndex) {
		PlayedCards playedCards = PlayedCards.getInstance();
		playedCards.getCardPlayedCount(card.mColor);
		int higherCount = 0;
		
		for (int i = 0; i < players.size(); i++) {
			if (i != playerIndex) {
				for (int j = 0; j < players.get(i).getCards().size(); j++) {
					if (players.get(i).getCards().get(j).getCard().mColor == card.mColor) {
						if (players.get(i).getCards().get(j).getCard().mSeq > card.mSeq) {
							higherCount++; 
						}
					}
				}
			}
		}
		
		if (higherCount > iCount) {
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Returns a card from a non-heart color the partner is marked void in, or null when no such
	 * card is found.
	 */
	private MazziSprite getWhatPartnerNotHave(ArrayList<Player> players, int playerIndex) {
		ArrayList<MazziSprite> cards = null;
		for (int i = 0; i < players.get(playerIndex).getCards().size(); i++) {
		}

		// First pass: for each such color, the first card this seat holds of it, taken only when
		// isSmallest holds for that card.
		for (int i = 0; i < 4; i++) {
			if (i != 1 && players.get((playerIndex+2) % 4).getHasColors().get(i).booleanValue() == false) {
				cards = getCards (i, players.get(playerIndex).getCards());
				
				if (cards.size() > 0) {
					if (isSmallest(players, cards.get(0))) {
						return cards.get(0);
					}
				}
			}
		}
		
		// Second pass: the first card of such a color that other seats can beat at least twice,
		// checked with hasHigher and a count of 1.
		for (int i = 0; i < 4; i++) {
		
			if (i != 1 && players.get((playerIndex+2) % 4).getHasColors().get(i).booleanValue() == false) {
				cards = getCards (i, players.get(playerIndex).getCards());
				
				if (cards.size() > 0) {
					
					for (int j = 0; j < cards.size(); j++) {
						
						if (hasHigher(cards.get(j).getCard(), 1, players, playerIndex)) {
							return cards.get(j);
						}
					}
				}
			}
		}
		
		return null;
	}
	
	
	/**
	 * Filters cardsToCheck by slot number using the getHasColors order; any other number gives an
	 * empty list.
	 */
	private ArrayList<MazziSprite> getCards(int category, ArrayList<MazziSprite> cardsToCheck) {
		ArrayList<MazziSprite> cardsSelected = new ArrayList<MazziSprite>();
		
		for (int i = 0; i < cardsToCheck.size(); i++) {
			switch (category) {
			case 0://clubs
				if (cardsToCheck.get(i).getCard().mColor == Color.CLUB)
					cardsSelected.add(cardsToCheck.get(i));
				break;
				
			case 1://hearts
				if (cardsToCheck.get(i).getCard().mColor == Color.HEART)
					cardsSelected.add(cardsToCheck.get(i));
				break;
				
			case 2://spades
				if (cardsToCheck.get(i).getCard().mColor == Color.SPADE)
					cardsSelected.add(cardsToCheck.get(i));
				break;
				
			case 3://diamonds
				if (cardsToCheck.get(i).getCard().mColor == Color.DIAMOND)
					cardsSelected.add(cardsToCheck.get(i));
				break;
			}
		}
		
		return cardsSelected;
	}
	
	
	/**
	 * Returns the last card we hold of the first listed non-heart color where the unplayed list is
	 * longer than our holding and one of our cards beats the unplayed rank at the same position.
	 * Hearts in colors are not handled here, and they hit the null arrays below.
	 */
	private MazziSprite getColoredCardToOut(ArrayList<Color> colors, Player player) {
		ArrayList<MazziSprite> clubs = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> spades = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> diamonds = new ArrayList<MazziSprite>();
		
		// Splits this seat's side-color cards by color and keeps hand order; hearts are dropped.
		for (int i = 0; i < player.getCards().size(); i++) {
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				clubs.add(player.getCards().get(i));
				break;
			case SPADE:
				spades.add(player.getCards().get(i));
				break;
				
			case DIAMOND:
				diamonds.add(player.getCards().get(i));
				break;
			default:
				break;
			}
		}
		
		PlayedCards playedCards = PlayedCards.getInstance();
		
		for (int i = 0; i < colors.size(); i++) {
			ArrayList<Integer> playedCardsArray = null;
			ArrayList<MazziSprite> cardsToSearch = null;
			
			switch (colors.get(i)) {
			case CLUB:
				playedCardsArray = playedCards.getCardNotPlayedArray(colors.get(i));
				cardsToSearch = clubs;
				break;
			case SPADE:
				playedCardsArray =playedCards.getCardNotPlayedArray(colors.get(i));
				cardsToSearch = spades;
				break;
				
			case DIAMOND:
				playedCardsArray =playedCards.getCardNotPlayedArray(colors.get(i));
				cardsToSearch = diamonds;
				break;
				
			default:
				break;
			}
			
			// Only colors where more ranks stay unplayed than this seat holds are tried. A match
			// at any position returns the last held card of that color, not the matching one.
			if ((playedCardsArray.size() - cardsToSearch.size()) > 0) {
				if (cardsToSearch.size() > playedCardsArray.size()) {
					boolean isFound = false;
					for (int j = 0; j < playedCardsArray.size(); j++) {
						if (cardsToSearch.get(j).getCard().mSeq > playedCardsArray.get(j)) {
							isFound = true;
						}
					}
					
					if (isFound)
						return cardsToSearch.get(cardsToSearch.size()-1);
				}
				else
				{
					boolean isFound = false;
					for (int j = 0; j < cardsToSearch.size(); j++) {
						if (cardsToSearch.get(j).getCard().mSeq > playedCardsArray.get(j)) {
							isFound = true;
						}
					}
					
					if (isFound)
						return cardsToSearch.get(cardsToSearch.size()-1);

				}
			}
		}
		
		return null;
	}
	
	/**
	 * True when the list holds the king of hearts; public, unlike the other holding checks.
	 */
	public boolean hasKing(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.KING)
				return true;
		}
		
		return false;
	}
	
	private boolean hasAce(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.ACE)
				return true;
		}
		
		return false;
	}
	
	private boolean hasHearts(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the ace of hearts, or null.
	 */
	private MazziSprite getHeartAce(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.ACE) {
				return cards.get(i);
			}
		}
		
		return null;
	}
	
	/**
	 * True when the heart ace is anywhere in the trick, whoever played it.
	 */
	private boolean isAceDown(ArrayList<MazziSprite> cards) {
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.ACE) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Skips index size-2, the partner's card when two or three are down. Example: with three
	 * cards, indices 0 and 2 are checked.
	 */
	private boolean isAceDownNotPartner(ArrayList<MazziSprite> cards) {
		
		for (int i = 0; i < cards.size(); i++) {
			
			if (cards.size() > 1 && i != cards.size()-2) {
				if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.ACE) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	
	private MazziSprite getKing(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.KING) {
				return cards.get(i);
			}
		}
		
		return null;
	}
	
	private MazziSprite getAce(ArrayList<MazziSprite> cards) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART && cards.get(i).getCard().mValue == Value.ACE) {
				return cards.get(i);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the last card of the color in hand order, or null if the hand holds none.
	 */
	private MazziSprite getLargestCardType(ArrayList<MazziSprite> cards, Color color) {
		for (int i = cards.size() - 1; i > -1; i--) {
			if (cards.get(i).getCard().mColor == color) {
				return cards.get(i);
			}
		}
		
		return null;
	}
	
	
	/**
	 * Highest heart by card ordinal, excluding the king and ace; null when the hand has no other
	 * heart.
	 */
	private MazziSprite getMaxHeartCard(ArrayList<MazziSprite> cards) {
		MazziSprite card= null;
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				if (cards.get(i).getCard().mValue != Value.KING && cards.get(i).getCard().mValue != Value.ACE) {
					if (card != null) {
						if (cards.get(i).getCard().ordinal() > card.getCard().ordinal()) {
							card = cards.get(i);
						}
					}
					else 
					{
						card= cards.get(i);
					}
				}
			}
		}
		
		return card;
	}
	
	/**
	 * As getMaxHeartCard but also skips the queen, so king, ace and queen are all excluded.
	 */
	private MazziSprite getMaxHeartCardNotQueen(ArrayList<MazziSprite> cards) {
		MazziSprite card= null;
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				if (cards.get(i).getCard().mValue != Value.KING && cards.get(i).getCard().mValue != Value.ACE) {
					if (cards.get(i).getCard().mValue != Value.QUEEN) {
						if (card != null) {
							if (cards.get(i).getCard().ordinal() > card.getCard().ordinal()) {
								card = cards.get(i);
							}
						}
						else 
						{
							card= cards.get(i);
						}
					}
				}
			}
		}
		
		return card;
	}
	
	/**
	 * Highest heart by card ordinal with nothing excluded; null only when the hand holds no heart.
	 */
	private MazziSprite getAnyHeartCard(ArrayList<MazziSprite> cards) {
		MazziSprite card= null;
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART) {
				if (card != null) {
					if (cards.get(i).getCard().ordinal() > card.getCard().ordinal()) {
						card = cards.get(i);
					}
				}
				else 
				{
					card= cards.get(i);
				}
				
			}
		}
		
		return card;
	}
	
	
	//highest card of the non-heart color with the fewest cards in hand
	private MazziSprite getHighestCardMinCount(ArrayList<MazziSprite> cards) {
		Color c = Color.CLUB;
		MazziSprite cardToReturn = null;
		MazziSprite auxClub = null;
		MazziSprite auxSpade = null;
		MazziSprite auxDiamond = null;
		
		int countClub = 0;
		int countSpades = 0;
		int countDiamonds = 0;
				
		// Counts each side color and keeps its last card in hand order, which becomes that color's
		// pick.
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.CLUB) {
				countClub++;
				auxClub = cards.get(i);
			}
			
			if (cards.get(i).getCard().mColor == Color.DIAMOND) {
				countDiamonds++;
				auxDiamond = cards.get(i);
			}
			
			if (cards.get(i).getCard().mColor == Color.SPADE) {
				countSpades++;
				auxSpade = cards.get(i);
			}
			
		}
	
		if (countClub > 0) {
			c = Color.CLUB;
			cardToReturn = auxClub;
		}
		else
		{
			countClub = 0;
		}
		
		// Strict comparisons keep the earlier color on ties, so clubs beat spades and spades beat
		// diamonds. Example: clubs 3, spades 2, diamonds 2 picks spades, because diamonds are not
		// below 2.
		if ((countSpades < countClub && countSpades > 0) || countClub == 0) {
			c = Color.SPADE;
			cardToReturn = auxSpade;
			countClub = countSpades;
		}
		
		// When all three counts are zero, the diamond pick is taken and is null, so a hearts-only
		// hand yields null.
		if ((countDiamonds < countClub && countDiamonds > 0) || countClub == 0) {
			c = Color.DIAMOND;
			cardToReturn = auxDiamond;
			countClub = countDiamonds;
		}
	
		if (countClub == 0) {
			cards.get(0);
		}
		
		return cardToReturn;
	}
	
	int getHeartsCount(ArrayList<MazziSprite> cards) {
		int count = 0;
		
		// Hearts already played, plus the hearts in this hand counted below.
		count = playedCards.getCardPlayedCount(Color.HEART);
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCard().mColor == Color.HEART)
				count++;
		}
		
		return count;
	}
	
	@Override
	public boolean isFresh(ArrayList<MazziSprite> cards) {
		// Only active under the fresh-king option; otherwise always false.
		if (Options.getInstance().isFreshKing()) {
			int countHeart = 0;
			boolean hasKing = false;	
			
			for (int i = 0; i < cards.size(); i++) {
				if (cards.get(i).getCard().mColor == Color.HEART) {
					countHeart++;
					
					if (cards.get(i).getCard().mValue == Value.KING || cards.get(i).getCard().mValue == Value.ACE) {
						hasKing = true;
					}
					
					// A third heart ends the scan with false at once.
					if (countHeart > 2) {
						return false;
					}
				}
			}
			
			if (countHeart < 3) {
				// True for at most two hearts when the king or ace of hearts is among them.
				// Example: king and a five of hearts give true.
				if (hasKing) {
					return true;
				}
			}
		}
		
		return false;
	}
	

	//returns the king to duplicate when the hand is strong enough in hearts, otherwise null
	@Override
	public ArrayList<MazziSprite> duplicateCards(Player player) {
		int countHeart = 0;
		int countClub = 0;
		int countDiamond = 0;
		int countSpades = 0;
		Options options = Options.getInstance();
		ArrayList<MazziSprite> cards = player.getCards();
		
		// Duplication needs the option and the king in hand; otherwise null is returned.
		if (options.isAllowDuplication() && hasKing(cards)) {
			for (int i = 0; i < cards.size(); i++) {
				if (cards.get(i).getCard().mColor == Color.HEART) {
					countHeart++;
				}
				
				if (cards.get(i).getCard().mColor == Color.CLUB) {
					countClub++;
				}
				
				if (cards.get(i).getCard().mColor == Color.DIAMOND) {
					countDiamond++;
				}
				
				if (cards.get(i).getCard().mColor == Color.SPADE) {
					countSpades++;
				}
			}
			
			// Five or more hearts always duplicate the king and flag this seat as king holder.
			if (countHeart > 4) {
				ArrayList<MazziSprite> m = new ArrayList<MazziSprite>();
				 m.add(getKing(player.getCards()));
				 player.setHasKing(true);
				 return m;
			}
			
			if (countHeart == 4) {
				// Exactly four hearts duplicate when some side color has fewer than two cards.
				// Example: 4 hearts and 1 diamond.
				if (countClub < 2 || countDiamond < 2 || countSpades < 2) {
					ArrayList<MazziSprite> m = new ArrayList<MazziSprite>();
					 m.add(getKing(player.getCards()));
					 player.setHasKing(true);
					 return m;
				}
			}
			
			if (countHeart == 3) {
				// Exactly three hearts duplicate only when the hand is void in some side color.
				if (countClub == 0 || countDiamond == 0 || countSpades == 0) {
					ArrayList<MazziSprite> m = new ArrayList<MazziSprite>();
					 m.add(getKing(player.getCards()));
					 player.setHasKing(true);
					 return m;
				}
			}
			
		}
		
		return null;
	}

	/**
	 * This overload without trick or seat index always returns null.
	 */
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players) {
		return null;
	}

}
