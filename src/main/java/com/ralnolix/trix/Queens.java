package com.ralnolix.trix;

import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;

//Points
//+25 he has 4+ cards in the suit and has the queen itself.
//-25 he has less than 4 cards in the suit and has the queen itself.

public class Queens extends GameOrder {
		
	/**
	 * Scores a 13-card hand for this contract. Only the first 13 entries are read, so a shorter
	 * list throws. Each queen held in a suit of 4 or more cards adds 25, and each queen held in a
	 * shorter suit subtracts 25.
	 */
	public static int getBasicQueens(ArrayList <MazziSprite> cards) {
		int value=0;
		
		int Clubs=0;
		boolean Club=false;
		int Hearts=0;
		boolean Heart=false;
		int Spades=0;
		boolean Spade=false;
		int Diamonds=0;
		boolean Diamond=false;
		for (int i=0;i<13;i++){
			if (cards.get(i).getCard().mColor==Color.CLUB){
				Clubs++;
				if (cards.get(i).getCard()==Card.CLUB_QUEEN)
					Club=true;
			}
			else if(cards.get(i).getCard().mColor==Color.HEART){
				Hearts++;
				if (cards.get(i).getCard()==Card.HEART_QUEEN)
					Heart=true;
			}
			else if(cards.get(i).getCard().mColor==Color.SPADE){
				Spades++;
				if (cards.get(i).getCard()==Card.SPADE_QUEEN)
					Spade=true;
			}
			else if(cards.get(i).getCard().mColor==Color.DIAMOND){
				Diamonds++;
				if (cards.get(i).getCard()==Card.DIAMOND_QUEEN)
					Diamond=true;
			}
		}
		
		
		// A suit of 4 or more holding its queen scores +25. Worked example: a hand with the queen
		// of hearts and three other hearts (Hearts=4) gives +25.
		if (Clubs>3 && Club)
			value=value+25;
		if (Hearts>3 && Heart)
			value=value+25;
		if (Spades>3 && Spade)
			value=value+25;
		if (Diamonds>3 && Diamond)
			value=value+25;
		
		// These run independently of the block above. Since >3 and <4 cover every count, each
		// queen held is scored exactly once, either +25 or -25.
		if (Clubs<4 && Club)
			value=value-25;
		if (Hearts<4 && Heart)
			value=value-25;
		if (Spades<4 && Spade)
			value=value-25;
		if (Diamonds<4 && Diamond)
			value=value-25;
		
		return value;
	}
	
	/**
	 * Always 0 in this class.
	 */
	public static int getAdvancedQueens(ArrayList <MazziSprite> cards) {
		return 0;
	}
	
	public static int getGamblerQueens(ArrayList <MazziSprite> cards) {
		return 0;
	}
	
	@Override
	public boolean isFresh(ArrayList<MazziSprite> cards) {
		return false;
	}
	
	@Override
	public ArrayList<MazziSprite>  duplicateCards(Player player){
		ArrayList <MazziSprite> cards = player.getCards();
		ArrayList <MazziSprite> duplicatedCards = new ArrayList<MazziSprite>();
		if (Options.getInstance().isAllowDuplication()){
			int hearts = 0;
			MazziSprite heartQueen = null;
			int clubs=0;
			MazziSprite clubQueen = null;
			int diamonds=0;
			MazziSprite diamondQueen = null;
			int spades=0;
			MazziSprite spadeQueen = null;

			// These are separate ifs, not else-ifs, but a card has only one color, so it still
			// lands in one counter.
			for (int i=0;i<cards.size();i++){
				if (cards.get(i).getCard().mColor==Color.HEART){
					hearts++;
					if (cards.get(i).getCard().mValue==Value.QUEEN)
						heartQueen = cards.get(i);
				} if (cards.get(i).getCard().mColor==Color.CLUB){
					clubs++;
					if (cards.get(i).getCard().mValue==Value.QUEEN)
						clubQueen = cards.get(i);
				} if (cards.get(i).getCard().mColor==Color.DIAMOND){
					diamonds++;
					if (cards.get(i).getCard().mValue==Value.QUEEN)
						diamondQueen = cards.get(i);
				} if (cards.get(i).getCard().mColor==Color.SPADE){
					spades++;
					if (cards.get(i).getCard().mValue==Value.QUEEN)
						spadeQueen = cards.get(i);	
				}
			}
			// Duplicate a queen when its suit is long (5 or more cards). Also duplicate with
			// exactly 4 cards when some other suit has fewer than 2 cards, or with exactly 3 cards
			// when some other suit is void. With 2 or fewer cards the queen is never duplicated.
			if (hearts>4 && heartQueen!=null) {
				duplicatedCards.add(heartQueen);
				// Index order in hasQueens is 0 club, 1 heart, 2 spade, 3 diamond. The rest of
				// this class reads it with that mapping.
				player.getHasQueens().set(1, true);
			}
			// The size conditions (>4, ==4, ==3) can't overlap, so each queen is added at most
			// once.
			if (hearts==4 && heartQueen!=null && (clubs<2 || diamonds<2 || spades<2)) {
				duplicatedCards.add(heartQueen);
				player.getHasQueens().set(1, true);
			}
			if (hearts==3 && heartQueen!=null && (clubs==0 || diamonds==0 || spades==0)) {
				duplicatedCards.add(heartQueen);
				player.getHasQueens().set(1, true);
			}
			if (spades>4 && spadeQueen!=null) {
				duplicatedCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
			if (spades==4 && spadeQueen!=null && (clubs<2 || diamonds<2 || hearts<2)) {
				duplicatedCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
			if (spades==3 && spadeQueen!=null && (clubs==0 || diamonds==0 || hearts==0)) {
				duplicatedCards.add(spadeQueen);
				player.getHasQueens().set(2, true);
			}
			if (clubs>4 && clubQueen!=null) {
				duplicatedCards.add(clubQueen);
				player.getHasQueens().set(0, true);
			}
			if (clubs==4 && clubQueen!=null && (hearts<2 || diamonds<2 || spades<2)) {
				duplicatedCards.add(clubQueen);
				player.getHasQueens().set(0, true);
			}
			if (clubs==3 && clubQueen!=null && (hearts==0 || diamonds==0 || spades==0)) {
				duplicatedCards.add(clubQueen);
				player.getHasQueens().set(0, true);
			}
			if (diamonds>4 && diamondQueen!=null) {
				duplicatedCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
			if (diamonds==4 && diamondQueen!=null && (clubs<2 || hearts<2 || spades<2)) {
				duplicatedCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
			if (diamonds==3 && diamondQueen!=null && (clubs==0 || hearts==0 || spades==0)) {
				duplicatedCards.add(diamondQueen);
				player.getHasQueens().set(3, true);
			}
		}
		
		return duplicatedCards;
	}
	@Override
	public MazziSprite getBestCard(ArrayList<Player> player) {
		return null;
	}	
	@Override
	public int getGameValue(ArrayList<MazziSprite> cards) {
		return 0;
	}
	
	
	
	
	@Override
	public MazziSprite getBestCard(ArrayList<Player> players,int playerIndex ,ArrayList<Integer> points,Object cards) {
		Options options = Options.getInstance();
		
		ArrayList <MazziSprite> trickCards = (ArrayList <MazziSprite>) cards;
		Log.d("Trix_Debug", "//////////////////////////////");
		Log.d("Trix_Debug", "Queens Get Best Card");
		
		
		//get player's cards grouped by Color
		ArrayList<ArrayList<MazziSprite>> myCards = getCardsByColor(players.get(playerIndex).getCards());
		
		//get played cards per color
		ArrayList<ArrayList<Integer>> playedCards = new ArrayList<ArrayList<Integer>>();
		PlayedCards mPlayed =PlayedCards.getInstance();
		// Keep this order in step with getCardsByColor, because getMaxRestCount pairs the two lists by
		// index.
		playedCards.add(mPlayed.getCardNotPlayedArray(Color.CLUB));
		playedCards.add(mPlayed.getCardNotPlayedArray(Color.HEART));
		playedCards.add(mPlayed.getCardNotPlayedArray(Color.SPADE));
		playedCards.add(mPlayed.getCardNotPlayedArray(Color.DIAMOND));
		
		
		
		//Partnership
		if (options.isPartnership()){
			Log.d("Trix_Debug", "Queens Patnership");
			// Answering: the switch is on how many cards are already in the trick.
			if (trickCards!=null && trickCards.size()!=0){
				switch (trickCards.size()) {
					case 1: {
						Log.d("Trix_Debug", "first player answer");
						// Only cards of the led color can follow suit. The partner's available
						// cards are read from his actual hand, not inferred.
						ArrayList<MazziSprite> myAvailable = getAvailableCards(players.get(playerIndex).getCards(), trickCards.get(0).getCard().mColor);
						int partnerplayer =(playerIndex+2)%4;
						ArrayList<MazziSprite> partnerAvailable = getAvailableCards(players.get(partnerplayer).getCards(), trickCards.get(0).getCard().mColor);
						//choise what to play
						if (myAvailable.size()>0){//has from this color
							Log.d("Trix_Debug", "has avilable");
							// A single card of the led color is forced, so play it.
							if (myAvailable.size()==1){//first playet plays from a color i have 1 card
								Log.d("Trix_Debug", "available size =1");
								return myAvailable.get(0);
							}
							else if (hasQueen(myAvailable) && trickCards.get(0).getCard().mSeq>11){//first card ace or king , i have queen
								Log.d("Trix_Debug", "has queen and first play ace or king");
								return getQueen(myAvailable);
							}
							
							//PLAYER before me has queen card duplicated
							else if (hasQueenDuplicated(players.get((playerIndex+3)%4) ,trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN){
								Log.d("Trix_Debug", "previous player has queen and play from the color gets max");
								return myAvailable.get(myAvailable.size()-1);
							}
							else if (trickCards.get(0).getCard().mValue==Value.QUEEN){
								Log.d("Trix_Debug", "first card queen");
								//dont win by play lower than queen
								MazziSprite card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
								Log.d("Trix_Debug", "get smaller than queen");
								if (card!=null)
									return card;
								else{
									Log.d("Trix_Debug", "dont have smaller get max");
									// Assumes the highest available card can be the queen (mSeq
									// 11) and at least two cards are held. The size==1 case
									// already returned above, so index size-2 exists.
									if (myAvailable.get(myAvailable.size()-1).getCard().mSeq==11)
										return myAvailable.get(myAvailable.size()-2);
									else
										return myAvailable.get(myAvailable.size()-1);
								}
							}
							
							//partner dont have
							else if (partnerAvailable.size()==0 ){
								Log.d("Trix_Debug", "partner dont have from this color");
								// Partner is void in this suit and has a duplicated queen in some
								// suit. Duck under the leading card so partner can discard it.
								if (hasQueenDuplicated(players.get(partnerplayer))){//partner has duplicated queen
										MazziSprite card = getCardSmallerThanMax(myAvailable,trickCards.get(0).getCard().mSeq);
										Log.d("Trix_Debug", "dont have smaller get max");
										if (card!=null)
											return card;
										else if (mPlayed.isQueenGone(trickCards.get(0).getCard().mColor)){
											Log.d("Trix_Debug", "queen gone, get max");
											return myAvailable.get(myAvailable.size()-1);
										}
										else{
											card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
											Log.d("Trix_Debug", "queen not gone, get smaller than queen");
											if (card!=null)
												return card;
											else {
												Log.d("Trix_Debug", "queen not gone, get smaller than queen");
												if (myAvailable.get(myAvailable.size()-1).getCard().mSeq==11)
													return myAvailable.get(myAvailable.size()-2);
												else return myAvailable.get(myAvailable.size()-1);
											}
										}
								}
								else {//partner not duplicate
									Log.d("Trix_Debug", "partner not duplicate");
									ArrayList<MazziSprite> enemyAvailable=getAvailableCards(players.get((playerIndex+1)%4).getCards(), trickCards.get(0).getCard().mColor);
									
									if (enemyAvailable.size()==0){//enemy dont have from color
										Log.d("Trix_Debug", "enimy dont have");
										MazziSprite card = getCardSmallerThanMax(myAvailable,trickCards.get(0).getCard().mSeq);
										Log.d("Trix_Debug", "get smaller get max");
										if (card!=null)
											return card;
										else if (mPlayed.isQueenGone(trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN){
											Log.d("Trix_Debug", "queen gone, get max");
											return myAvailable.get(myAvailable.size()-1);
										}
										else{
											card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
											Log.d("Trix_Debug", "queen not gone, get smaller than queen");
											if (card!=null)
												return card;
											else{
												Log.d("Trix_Debug", "queen not gone get max");
												if (myAvailable.get(myAvailable.size()-1).getCard().mSeq==11)
													return myAvailable.get(myAvailable.size()-2);
												else 
													return myAvailable.get(myAvailable.size()-1);
											}
										}
									}
									else{//enemy has from this color
										Log.d("Trix_Debug", "enemy has");
										if (mPlayed.isQueenGone(trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN){
											Log.d("Trix_Debug", "queen gone get max");
											return myAvailable.get(myAvailable.size()-1);
										}
										else{
											MazziSprite card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
											Log.d("Trix_Debug", "queen not gone, get smaller than Q");
											if (card!=null)
												return card;
											else {
												Log.d("Trix_Debug", "queen not gone, get max");
												if (myAvailable.get(myAvailable.size()-1).getCard().mSeq==11)
													return myAvailable.get(myAvailable.size()-2);
												else return myAvailable.get(myAvailable.size()-1);
											}
										}
									}
								}
							}
							else {//partner have
								// Partner can follow. When the next player is void, only the cards
								// still to come this trick matter.
								if (getAvailableCards(players.get((playerIndex+1)%4).getCards(), trickCards.get(0).getCard().mColor).size()==0){
									MazziSprite card = getCardSmallerThanMax(myAvailable,trickCards.get(0).getCard().mSeq);
									if (card!=null)
										return card;
									else if (mPlayed.isQueenGone(trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN){
										return myAvailable.get(myAvailable.size()-1);
									}
									else{
										card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
										if (card!=null)
											return card;
										else return myAvailable.get(myAvailable.size()-1);
									}
								}
								else{
									if (mPlayed.isQueenGone(trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN)
										return myAvailable.get(myAvailable.size()-1);
									else if (hasQueenDuplicated(players.get((playerIndex+3)%4) ,trickCards.get(0).getCard().mColor) && trickCards.get(0).getCard().mValue!=Value.QUEEN)
										return myAvailable.get(myAvailable.size()-1);
									
									else {
										MazziSprite card = getHighestCardSmallerThanQueen(myAvailable,trickCards.get(0).getCard().mColor);
										if (card!=null)
											return card;
										else return myAvailable.get(myAvailable.size()-1);
									}
								}
							}
						}
						else{//dont have from this color
							//update has colors
							switch (trickCards.get(0).getCard().mColor) {
							case CLUB:
								players.get(playerIndex).getHasColors().set(0,false);
								break;

							case HEART:
								players.get(playerIndex).getHasColors().set(1,false);
								break;
							case SPADE:
								players.get(playerIndex).getHasColors().set(2,false);
								break;
							case DIAMOND:
								players.get(playerIndex).getHasColors().set(3,false);
								break;
							default:
								break;
							}
							
							//partner not having
							if (partnerAvailable.size()==0){
								MazziSprite card = getColoredCardToOut(players.get(playerIndex));
								if (card!=null)
									return card;
								else 
									return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
							}
							//partner has and higest
							else if (isHighest(players, trickCards.get(0))){
								MazziSprite card = getColoredCardToOut(players.get(playerIndex));
								if (card!=null)
									return card;
								else 
									return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
							}
							//partner has and not Higest
							else{
								if (isSmallest(players, trickCards.get(0))){//smallest card for coloe
									MazziSprite card = getColoredCardToOutPartnershipNotQueenDuplicated(players.get(playerIndex));
									if (card!=null)
										return card;
									else 
										return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
								}
								else{
									MazziSprite card = getColoredCardToOutPartnership(players.get(playerIndex));
									if (card!=null)
										return card;
									else 
										return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
								}
							}
						}
					}
					case 2:{//second ans
						ArrayList<MazziSprite> myAvailable = getAvailableCards(players.get(playerIndex).getCards(), trickCards.get(0).getCard().mColor);
						// This also catches the size-0 case below, which is reached through the
						// else branch.
						if (myAvailable.size()==1)
							return myAvailable.get(0);
						else{
							boolean powerInMyColor;
							// True when the partner's lead is still winning, i.e. the second card
							// followed suit lower or was a discard of another color.
							if (trickCards.get(0).getCard().mColor!=trickCards.get(1).getCard().mColor || trickCards.get(0).getCard().mSeq>trickCards.get(1).getCard().mSeq){
								powerInMyColor=true;
							}
							else
								powerInMyColor=false;
							
							ArrayList<MazziSprite> nextAvailable=getAvailableCards(players.get((playerIndex+1)%4).getCards(), trickCards.get(0).getCard().mColor);
							//choise what to play
							if (myAvailable.size()>0){//has from this color
								// Here the queen check is on the second card, not the first.
								if (hasQueenDuplicated(players.get((playerIndex+3)%4) ,trickCards.get(0).getCard().mColor) && trickCards.get(1).getCard().mValue!=Value.QUEEN)//previous player has this queen duplicated
									return myAvailable.get(myAvailable.size()-1);
								//has power from my color
								if (powerInMyColor){
									if (nextAvailable.size()>0){//next player from my color has
										// Next player's only card of the suit is the queen, so he
										// must play it. Stay under the queen to let her fall to
										// whoever wins.
										if (hasQueenWagfeh(nextAvailable)){
											MazziSprite card = getHighestCardSmallerThanQueen( myAvailable,trickCards.get(0).getCard().mColor);
											if (card!=null)
												return card;
											else return myAvailable.get(myAvailable.size()-1);
										}
										else{
											int partner=(playerIndex +2)%4;
											ArrayList<MazziSprite> partnersAvailable = getAvailableCards(players.get(partner).getCards(),trickCards.get(0).getCard().mColor);
											
											if (hasQueenDuplicated(players.get(partner)) && partnersAvailable.size()==0 && myAvailable.size()==2 && isSmallest(players, myAvailable.get(0)))
												return myAvailable.get(myAvailable.size()-1);
											else{
												MazziSprite card = getHighestCardSmallerThanQueen( myAvailable,trickCards.get(0).getCard().mColor);
												if (card!=null)
													return card;
												else return myAvailable.get(myAvailable.size()-1);
											}
										}
									}
									else{//next player dont have from my color
										// Next player is void, so the trick is already decided.
										// Dump my top card unless it is the queen. Index size-2
										// relies on myAvailable holding at least 2 cards.
										if (myAvailable.get(myAvailable.size()-1).getCard().mValue!=Value.QUEEN)
											return myAvailable.get(myAvailable.size()-1);
										else return myAvailable.get(myAvailable.size()-2);
									}
								}
								else{
									// mSeq above 11 means the winning card is an ace or king, so
									// my queen can go under it.
									if (hasQueen(myAvailable) && trickCards.get(1).getCard().mSeq>11)//have queen and the card played is higher than queen
										return getQueen(myAvailable);
									else{
										if (nextAvailable.size()>0){//next player from my color has
											MazziSprite card = getHighestCardSmallerThanQueen( myAvailable,trickCards.get(0).getCard().mColor);
											if (card!=null)
												return card;
											else return myAvailable.get(myAvailable.size()-1);
										}
										else {
											MazziSprite card = getCardSmallerThanMax(myAvailable,trickCards.get(1).getCard().mSeq);
											if (card!=null)
												return card;
											else{
												int partner=(playerIndex +2)%4;
												ArrayList<MazziSprite> partnersAvailable = getAvailableCards(players.get(partner).getCards(),trickCards.get(0).getCard().mColor);
												
												if (hasQueenDuplicated(players.get(partner)) && partnersAvailable.size()==0 && myAvailable.size()==2 && isSmallest(players, myAvailable.get(0)))
													return myAvailable.get(myAvailable.size()-1);
												else{
													if (myAvailable.get(myAvailable.size()-1).getCard().mValue!=Value.QUEEN)
														return myAvailable.get(myAvailable.size()-1);
													else 
														return myAvailable.get(myAvailable.size()-2);
												}
											}
										}
									}
								}
							}
							else{//no avilabe update havecolors
								switch (trickCards.get(0).getCard().mColor) {
								case CLUB:
									players.get(playerIndex).getHasColors().set(0,false);
									break;
								case HEART:
									players.get(playerIndex).getHasColors().set(1,false);
									break;
								case SPADE:
									players.get(playerIndex).getHasColors().set(2,false);
									break;
								case DIAMOND:
									players.get(playerIndex).getHasColors().set(3,false);
									break;
								}
								
								if (powerInMyColor){
									if (nextAvailable.size()>0){
										if (isSmallest(players, trickCards.get(1))){
											MazziSprite card = getColoredCardToOut(players.get(playerIndex));
											if (card!=null)
												return card;
											else 
												return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
										}
										else{
											MazziSprite card = getColoredCardToOutPartnership(players.get(playerIndex));
											if (card!=null)
												return card;
											else 
												return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
										}
									}
									else{
										MazziSprite card = getColoredCardToOutPartnershipNotQueenDuplicated(players.get(playerIndex));
										if (card!=null)
											return card;
										else 
											return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
									}
								}
								else{
									MazziSprite card = getColoredCardToOut(players.get(playerIndex));
							
									if (card!=null)
										return card;
									else 
										return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
								}
							}
						}
					}
				default: {
					ArrayList<MazziSprite> myAvailable = getAvailableCards(players.get(playerIndex).getCards(), trickCards.get(0).getCard().mColor);
					if (myAvailable.size()==1)
						return myAvailable.get(0);
					else{
						boolean powerInMyColor;
						MazziSprite player3Card = null;
							// Decides whether the partner's card (index 1) is the current winner.
							// player3Card holds the winning card when it is not.
							if (trickCards.get(0).getCard().mColor==trickCards.get(1).getCard().mColor && trickCards.get(0).getCard().mSeq<trickCards.get(1).getCard().mSeq) {
								if (trickCards.get(2).getCard().mColor!=trickCards.get(1).getCard().mColor || trickCards.get(2).getCard().mSeq<trickCards.get(1).getCard().mSeq)
									powerInMyColor=true;
								else{
									powerInMyColor=false;
									player3Card=trickCards.get(2);
								}
							}
							else {
								if (trickCards.get(2).getCard().mColor==trickCards.get(0).getCard().mColor){
									if (trickCards.get(2).getCard().mSeq<trickCards.get(0).getCard().mSeq){
										powerInMyColor=false;
										player3Card=trickCards.get(0);
									}
									else{
										powerInMyColor=false;
										player3Card=trickCards.get(2);
									}
								}
								else{
									powerInMyColor=false;
									player3Card=trickCards.get(0);
								}
							}
							
							
							if (myAvailable.size()>0){//has from this color
								if (powerInMyColor){
									if (myAvailable.get(myAvailable.size()-1).getCard().mValue!=Value.QUEEN)
										return myAvailable.get(myAvailable.size()-1);
									else return myAvailable.get(myAvailable.size()-2);
								}
								else{
									// player3Card is non-null whenever powerInMyColor is false.
									if (hasQueen(myAvailable) && player3Card.getCard().mSeq>11)//have queen and the winning card is higher than queen
										return getQueen(myAvailable);
									else{
										if (trickCards.get(0).getCard().mValue!=Value.QUEEN && trickCards.get(1).getCard().mValue!=Value.QUEEN && trickCards.get(2).getCard().mValue!=Value.QUEEN){//queen not in game
											// rest = cards of the suit not yet played. Example: 2
											// played gives 11 left, so rest>9 holds only early in
											// the suit.
											int rest =13-PlayedCards.getInstance().getCardPlayedCount(trickCards.get(0).getCard().mColor);
											if (myAvailable.size()==2 && rest>9){
												return myAvailable.get(myAvailable.size()-1);
											}
											else {
												if (myAvailable.get(myAvailable.size()-1).getCard().mValue!=Value.QUEEN)
													return myAvailable.get(myAvailable.size()-1);
												else return myAvailable.get(myAvailable.size()-2);
											}
										}
										else{//queen in game
											// The queen is in this trick. Winning it is bad unless
											// an ace is leading, where my king stays under and
											// playing high is safe.
											if (hasKing(myAvailable, trickCards.get(0).getCard().mColor)){
												if (trickCards.get(0).getCard().mValue==Value.ACE)
													return myAvailable.get(myAvailable.size()-1);
												else if (trickCards.get(2).getCard().mValue==Value.ACE && trickCards.get(0).getCard().mColor==trickCards.get(2).getCard().mColor)
													return myAvailable.get(myAvailable.size()-1);
												else{
													MazziSprite card = getHighestCardSmallerThanQueen( myAvailable,trickCards.get(0).getCard().mColor);
													if (card!=null)
														return card;
													else return myAvailable.get(myAvailable.size()-1);
												}
											}
											else{
												// No king: avoid the ace, take the next highest.
												// Needs at least 2 cards, which the size==1 return
												// above guarantees.
												if (myAvailable.get(myAvailable.size()-1).getCard().mValue==Value.ACE)
													return myAvailable.get(myAvailable.size()-2);
												else return myAvailable.get(myAvailable.size()-1);
											}
										}
									}
								}
							}
							else{//no avilabe update havecolors
								switch (trickCards.get(0).getCard().mColor) {
								case CLUB:
									players.get(playerIndex).getHasColors().set(0,false);
									break;
								case HEART:
									players.get(playerIndex).getHasColors().set(1,false);
									break;
								case SPADE:
									players.get(playerIndex).getHasColors().set(2,false);
									break;
								case DIAMOND:
									players.get(playerIndex).getHasColors().set(3,false);
									break;
								}
								if (powerInMyColor){
									MazziSprite card = getColoredCardToOutPartnership(players.get(playerIndex));
									if (card!=null)
										return card;
									else 
										return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
								}
								else{
									MazziSprite card = getColoredCardToOut(players.get(playerIndex));
							
									if (card!=null)
										return card;
									else 
										return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
								}
							}
							
						}				
					}
				}
			}
			else{//FIRST PLAYER
				// Leading. First try to cash a duplicated queen of mine.
				Log.d("Trix_Debug", "What to play");
				//I have duplicated queen
				if ( players.get(playerIndex).getHasQueens().get(0)){// clubs
					Log.d("Trix_Debug", "Player "+Integer.toString(playerIndex)+ " dupli QC");
					// Lead the duplicated queen only when both opponents hold nothing in that suit
					// but kings and aces, so one of them must take it. Also true when both are
					// void.
					if (enemiesHaveJustKingOrAce( players.get((playerIndex +1)%4), players.get((playerIndex +3)%4), Color.CLUB )){
						Log.d("Trix_Debug", "enimies has ACE or King");
						return getQueen(players.get(playerIndex).getCards(), Color.CLUB);
					}
				}if ( players.get(playerIndex).getHasQueens().get(1)){// hearts
					Log.d("Trix_Debug", "Player "+Integer.toString(playerIndex)+ " dupli QH");
					if (enemiesHaveJustKingOrAce( players.get((playerIndex +1)%4), players.get((playerIndex +3)%4), Color.HEART )){
						Log.d("Trix_Debug", "enimies has ACE or King");
						return getQueen(players.get(playerIndex).getCards(), Color.HEART);
					}
				}if ( players.get(playerIndex).getHasQueens().get(2)){// spades
					Log.d("Trix_Debug", "Player "+Integer.toString(playerIndex)+ " dupli QS");
					if (enemiesHaveJustKingOrAce( players.get((playerIndex +1)%4), players.get((playerIndex +3)%4), Color.SPADE )){
						Log.d("Trix_Debug", "enimies has ACE or King");
						return getQueen(players.get(playerIndex).getCards(), Color.SPADE);
					}
				}if ( players.get(playerIndex).getHasQueens().get(3)){// Diamonds
					Log.d("Trix_Debug", "Player "+Integer.toString(playerIndex)+ " dupli QD");
					if (enemiesHaveJustKingOrAce( players.get((playerIndex +1)%4), players.get((playerIndex +3)%4), Color.DIAMOND )){
						Log.d("Trix_Debug", "enimies has ACE or King");
						return getQueen(players.get(playerIndex).getCards(), Color.DIAMOND);
					}
				}
				
				int nextPlayer=(playerIndex +1)%4;
				// next player has Q .. Play highest card from his color
				if (hasQueenDuplicated(players.get(nextPlayer))){
					Log.d("Trix_Debug", "next player has queen dupli");
					if ( players.get(nextPlayer).getHasQueens().get(0)){// clubs
						Log.d("Trix_Debug", "next player dupli QC");
						if (!(hasAceOrKing(players.get(playerIndex).getCards() , Color.CLUB))){
							Log.d("Trix_Debug", "dont have ace or king");
							MazziSprite card = getHighestCard(players.get(playerIndex).getCards() , Color.CLUB);
							if (card!=null)
								return card;
						}
					}if ( players.get(nextPlayer).getHasQueens().get(1)){// hearts
						Log.d("Trix_Debug", "next player dupli QH");
						if (!(hasAceOrKing(players.get(playerIndex).getCards() , Color.HEART))){
							Log.d("Trix_Debug", "dont have ace or king");
							MazziSprite card = getHighestCard(players.get(playerIndex).getCards() , Color.HEART);
							if (card!=null)
								return card;
						}
					}if ( players.get(nextPlayer).getHasQueens().get(2)){// spades
						Log.d("Trix_Debug", "next player dupli QS");
						if (!(hasAceOrKing(players.get(playerIndex).getCards() , Color.SPADE))){
							Log.d("Trix_Debug", "dont have ace or king");
							MazziSprite card = getHighestCard(players.get(playerIndex).getCards() , Color.SPADE);
							if (card!=null)
								return card;
						}
					}if ( players.get(nextPlayer).getHasQueens().get(3)){// diamonds
						Log.d("Trix_Debug", "next player dupli QD");
						if (!(hasAceOrKing(players.get(playerIndex).getCards() , Color.DIAMOND))){
							Log.d("Trix_Debug", "dont have ace or king");
							MazziSprite card = getHighestCard(players.get(playerIndex).getCards() , Color.DIAMOND);
							if (card!=null)
								return card;
						}
					}
				}
				
				int partnerplayer =(playerIndex+2)%4;
				//partner has queen duplicate
				if (hasQueenDuplicated(players.get(partnerplayer))){//partner has queen
					Log.d("Trix_Debug", "partner has queen duplicated");
					if ( !players.get(partnerplayer).getHasColors().get(0)){//partner do not have clubs
						if (getAvailableCards(players.get(nextPlayer).getCards(),Color.CLUB).size()>0 || getAvailableCards(players.get((playerIndex +3)%4).getCards(),Color.CLUB).size()>0 ){
							Log.d("Trix_Debug", "partner dont have C and other has");
							// getSmallestCard returns the first card of the color in hand
							// order. It is the smallest only if the hand is sorted.
							MazziSprite card = getSmallestCard(players.get(playerIndex),Color.CLUB);
							if (card!=null)
								return card;
						}
					}
					if ( !players.get(partnerplayer).getHasColors().get(1)){//partner do not have HEARTS
						if (getAvailableCards(players.get(nextPlayer).getCards(),Color.HEART).size()>0 || getAvailableCards(players.get((playerIndex +3)%4).getCards(),Color.HEART).size()>0 ){
							Log.d("Trix_Debug", "partner dont have H and other has");
							MazziSprite card = getSmallestCard(players.get(playerIndex),Color.HEART);
							if (card!=null)
								return card;
						}
					}
					if ( !players.get(partnerplayer).getHasColors().get(2)){//partner do not have SPADES
						if (getAvailableCards(players.get(nextPlayer).getCards(),Color.SPADE).size()>0 || getAvailableCards(players.get((playerIndex +3)%4).getCards(),Color.SPADE).size()>0 ){
							Log.d("Trix_Debug", "partner dont have S and other has");
							MazziSprite card = getSmallestCard(players.get(playerIndex),Color.SPADE);
							if (card!=null)
								return card;
						}
					}
					if ( !players.get(partnerplayer).getHasColors().get(3)){//partner do not have diamonds
						if (getAvailableCards(players.get(nextPlayer).getCards(),Color.DIAMOND).size()>0 || getAvailableCards(players.get((playerIndex +3)%4).getCards(),Color.DIAMOND).size()>0 ){
							Log.d("Trix_Debug", "partner dont have D and other has");
							MazziSprite card = getSmallestCard(players.get(playerIndex),Color.DIAMOND);
							if (card!=null)
								return card;
						}
					}
				}
				
				Log.d("Trix_Debug", "get max gap color");
				// Fallback order: the max-gap color, then the color with most unseen cards, then
				// the first card in hand.
				Color color = getMaxGap(players, playerIndex);
				
				Log.d("Trix_Debug", "find what to play");
				MazziSprite card = findWhatToPlay(color, players,playerIndex);
				if (card==null){
					Log.d("Trix_Debug", "get max rest color");
					color = getMaxRestCount(myCards, playedCards);
					Log.d("Trix_Debug", "find what to play");
					card = findWhatToPlay(color, players,playerIndex);
					if (card==null){
						Log.d("Trix_Debug", "gets first index");
						return players.get(playerIndex).getCards().get(0);
					}
					else return card;
				}
				else return card;
			}
		}
		
		else{//no partnership
			if (trickCards!=null && trickCards.size()!=0){
				// findWhatToAnswer returns null only when void, and it has already cleared
				// hasColors in that case. The set here repeats that.
				MazziSprite card = findWhatToAnswer(trickCards,players,playerIndex);
				if (card==null){
					players.get(playerIndex).getHasColors().set(getColorIndex(trickCards.get(0).getCard().mColor),false);
					card = getColoredCardToOut(players.get(playerIndex));
					if (card!=null)
						return card;
					else return players.get(playerIndex).getCards().get(players.get(playerIndex).getCards().size()-1);
				}
				else
					return card;
			}
			else{//first player
				Color color = getMaxGap(players, playerIndex);
				
				MazziSprite card = findWhatToPlay(color, players,playerIndex);
				if (card==null){
					color = getMaxRestCount(myCards, playedCards);
					card = findWhatToPlay(color, players,playerIndex);
					if (card==null)
						return players.get(playerIndex).getCards().get(0);
					else return card;
				}
				else return card;
			}
		}
	}
	/**
	 * True only when the list is a lone queen, meaning her holder is forced to play her on this
	 * suit.
	 */
	private boolean hasQueenWagfeh(ArrayList<MazziSprite> cards) {
		if (cards.size()==1 && cards.get(0).getCard().mValue==Value.QUEEN)
			return true;
		else return false;
	}
	/**
	 * Highest card of color below the queen (mSeq < 11). Null if none, so callers fall back to
	 * another card.
	 */
	private MazziSprite getHighestCardSmallerThanQueen(ArrayList<MazziSprite> myCards, Color color) {
		MazziSprite highest = null;
		for (int i=0;i<myCards.size();i++){
			if (myCards.get(i).getCard().mColor==color){
				if (myCards.get(i).getCard().mSeq<11) {
					if (highest==null)
						highest = myCards.get(i);
					else if (highest.getCard().mSeq<myCards.get(i).getCard().mSeq)
						highest=myCards.get(i);
				}
			}
		}
		return highest;
	}
	/**
	 * Keeps hand order. Callers treat index 0 as the lowest and size-1 as the highest, which
	 * assumes hands are sorted by mSeq.
	 */
	private ArrayList<MazziSprite> getAvailableCards(ArrayList<MazziSprite> cards, Color color) {
		ArrayList <MazziSprite> available = new ArrayList<MazziSprite>();
		for (int i=0;i<cards.size();i++){
			if (cards.get(i).getCard().mColor == color)
				available.add(cards.get(i));
		}
		return available;
	}
	private MazziSprite getSmallestCard(Player player,Color color) {
		for (int i=0;i<player.getCards().size();i++){
			if (player.getCards().get(i).getCard().mColor== color) 
				return player.getCards().get(i);
		}
		return null;
	}
	private MazziSprite getHighestCard(ArrayList<MazziSprite> cards,Color color) {
		MazziSprite highest = null;
		for (int i=0;i<cards.size();i++){
			if (cards.get(i).getCard().mColor==color){
				if (highest==null)
					highest = cards.get(i);
				else if (highest.getCard().mSeq<cards.get(i).getCard().mSeq)
					highest=cards.get(i);
			}
		}
		return highest;
	}
	/**
	 * True when neither player holds any card of color other than a king or an ace. That includes
	 * being void in it.
	 */
	private boolean enemiesHaveJustKingOrAce(Player enemy1, Player enemy2, Color color) {
		for (int i=0;i<enemy1.cards.size();i++){
			if (enemy1.getCards().get(i).getCard().mColor==color){
				if (enemy1.getCards().get(i).getCard().mValue!=Value.KING && enemy1.getCards().get(i).getCard().mValue!=Value.ACE)
					return false;
			}
		}
		for (int i=0;i<enemy2.cards.size();i++){
			if (enemy2.getCards().get(i).getCard().mColor==color){
				if (enemy2.getCards().get(i).getCard().mValue!=Value.KING && enemy2.getCards().get(i).getCard().mValue!=Value.ACE)
					return false;
			}
		}
		return true;
	}
	private boolean hasQueenDuplicated(Player partner) {
		if (partner.getHasQueens().get(0) || partner.getHasQueens().get(1) || partner.getHasQueens().get(2) || partner.getHasQueens().get(3))
			return true;
		else return false;
	}
	private boolean hasQueenDuplicated(Player partner,Color color) {
		switch (color) {
		case CLUB:
			return partner.getHasQueens().get(0);
		case HEART:
			return partner.getHasQueens().get(1);
		case SPADE:
			return partner.getHasQueens().get(2);
		case DIAMOND:
			return partner.getHasQueens().get(3);
		default:
			return false;
		}
	}
	private int getColorIndex(Color color) {
		switch (color) {
		case CLUB:
			return 0;
		case HEART:
			return 1;
		case SPADE:
			return 2;
		case DIAMOND:
			return 3;
		default:
			return 0;
		}
	}
	private Color getMaxRestCount(ArrayList<ArrayList<MazziSprite>> myCards, ArrayList<ArrayList<Integer>> playedCards) {

		Color color = Color.CLUB;
		int gap =0;
		int dist = playedCards.get(0).size()-myCards.get(0).size();
		if (myCards.get(0).size()!=0)
			gap =dist;
		
		 dist = playedCards.get(1).size()-myCards.get(1).size();
		if (gap<dist && myCards.get(1).size()>0){
			gap =dist;
			color = Color.HEART;
		}
		 dist = playedCards.get(2).size()-myCards.get(2).size();
		
		if (gap<dist && myCards.get(2).size()>0){
			gap =dist;
			color = Color.SPADE;
		}
		 dist = playedCards.get(3).size()-myCards.get(3).size();
		if (gap<dist && myCards.get(3).size()>0){
			gap =dist;
			color = Color.DIAMOND;
		}
		return color;
	}
	/**
	 * Splits the hand into the index order club, heart, spade, diamond.
	 */
	private ArrayList<ArrayList<MazziSprite>> getCardsByColor(ArrayList<MazziSprite> cards) {
		ArrayList<MazziSprite> C = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> H = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> S = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> D = new ArrayList<MazziSprite>();

		for (int i=0;i<cards.size();i++){
			switch (cards.get(i).getCard().mColor) {
			case CLUB:
				C.add(cards.get(i));
				break;
			case HEART:
				H.add(cards.get(i));
				break;
			case SPADE:
				S.add(cards.get(i));
				break;
			case DIAMOND:
				D.add(cards.get(i));
				break;
			default:
				break;
			}
		}
		ArrayList<ArrayList<MazziSprite>> result = new ArrayList<ArrayList<MazziSprite>>();
		result.add(C);
		result.add(H);
		result.add(S);
		result.add(D);
		return result;
	}
	/**
	 * Picks a lead card from color. Returns null when the player holds none of it, so the caller
	 * tries another color.
	 */
	private MazziSprite findWhatToPlay(Color color, ArrayList<Player> players,int player) {
		
		ArrayList<MazziSprite> availableCards = new ArrayList<MazziSprite>();
		Log.d("Trix_Debug", "get available from color max gapp");
		for (int i=0;i<players.get(player).getCards().size();i++){
			if (players.get(player).getCards().get(i).getCard().mColor==color)
				availableCards.add(players.get(player).getCards().get(i));
		}
			
		
		if (availableCards.size()==0){
			Log.d("Trix_Debug", "no available");
			return null;
		}
		else if (availableCards.size()==1){
			Log.d("Trix_Debug", "one available");
			return availableCards.get(0);
		}
		else{
			PlayedCards playedCards = PlayedCards.getInstance();
			
			int restCount =  13- availableCards.size() -playedCards.getCardPlayedCount(color);
			Log.d("Trix_Debug", "my count="+Integer.toString(availableCards.size())+",rest cards ="+ Integer.toString(restCount));
			// Top card below the queen and opponents outnumber me: lead high, since the queen is
			// likely to fall elsewhere.
			if ( availableCards.get(availableCards.size()-1).getCard().mSeq<11){//if max available small than queen
				Log.d("Trix_Debug", "if max available small than queen");
				if (restCount>availableCards.size()){//rest card >my count get max
					Log.d("Trix_Debug", "rest > available, get max");
					return availableCards.get(availableCards.size()-1);
				}
			}
			if (availableCards.size()==2){//availabe 2 cards
				Log.d("Trix_Debug", "avilable 2");
				// Only one other card of the color is outstanding, so lead low.
				if (restCount==1){//rest 1
					Log.d("Trix_Debug", "rest = 1 gets smallest");
					return availableCards.get(0);
				}
				else{//rest != 1
					Log.d("Trix_Debug", "rest > 1 , get highest");
					if (availableCards.get(1).getCard().mSeq>11){//second higher than queen
						// If the previous player holds this queen duplicated, lead my low card
						// under the queen so he cannot safely dump her.
						if (hasQueenDuplicated(players.get((player +3)%4) , availableCards.get(0).getCard().mColor) && availableCards.get(0).getCard().mSeq<11 )//previous player has this queen duplicated
							return availableCards.get(0);
						else return availableCards.get(1);
					}	
					else return availableCards.get(1);
				}
			}
			else{// avilable > 2
				if (restCount==1){
					Log.d("Trix_Debug", "rest = 1 gets smallest");
					return availableCards.get(0);
				}
				else {//rest != 1
					// Scan from the top for a non-queen card that more than restCount/2
					// outstanding cards can beat.
					for (int i=availableCards.size()-1;i>=0;i--){//for each card get highest by max available but not queen
						Log.d("Trix_Debug", "loop cards get max card has higher than rest /2");
						if (availableCards.get(i).getCard().mValue!=Value.QUEEN){
							if (hasHigher(availableCards.get(i).getCard(), restCount/2, players,player))
								return availableCards.get(i);
						}
					}
					Log.d("Trix_Debug", "get available size /2");
					// No such card: take the middle card of the list.
					return availableCards.get(availableCards.size()/2);
				}
			}
		}				
	}
	
	
	/**
	 * Discard choice when void. Queens come first, then high cards, then a suit-length comparison
	 * with hearts skipped. Returns null when nothing fits.
	 */
	private MazziSprite getColoredCardToOut(Player player) {
		
		ArrayList<MazziSprite> myC = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myH = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myS = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myD = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myQueens = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myHigh = new ArrayList<MazziSprite>();
		
		
		for (int i=0;i<player.getCards().size();i++){
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				myC.add(player.getCards().get(i));
				break;
			case HEART:
				myH.add(player.getCards().get(i));
				break;
			case SPADE:
				myS.add(player.getCards().get(i));
				break;
			case DIAMOND:
				myD.add(player.getCards().get(i));
				break;
			default:
				break;
			}
			if (player.getCards().get(i).getCard().mValue==Value.QUEEN)
				myQueens.add(player.getCards().get(i));
			if (player.getCards().get(i).getCard().mSeq>11)
				myHigh.add(player.getCards().get(i));
		}
		
		
		
		PlayedCards playedCards = PlayedCards.getInstance();
		ArrayList<Color> cardColor = new ArrayList<Color>();
		cardColor.add(Color.CLUB);
		cardColor.add(Color.HEART);
		cardColor.add(Color.SPADE);
		cardColor.add(Color.DIAMOND);
		
		
		ArrayList<MazziSprite> cardColorMax = new ArrayList<MazziSprite>();
		
		if (myQueens.size()>1){//two queens or more
			for (int j=0;j<myQueens.size();j++){
				int rest = 0,myColorCount=0;
				switch (myQueens.get(j).getCard().mColor) {
				case CLUB:
					myColorCount = myC.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.CLUB);
					break;
				case HEART:
					myColorCount = myH.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.HEART);
					break;
				case SPADE:
					myColorCount = myS.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.SPADE);
					break;
				case DIAMOND:
					myColorCount = myD.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.DIAMOND);
					break;
				default:
					break;
				}
				if (myColorCount>rest) 
					cardColorMax.add(cardColorMax.size(),myQueens.get(j));
				else if (myColorCount>3)
					cardColorMax.add(cardColorMax.size(),myQueens.get(j));
				else
					cardColorMax.add(0,myQueens.get(j));
			}
			return cardColorMax.get(0);
		}
		
		else if (myQueens.size()==1){// one queen only
			return myQueens.get(0);
		}
		// When myHigh.size()==1 the loop body is empty, so nothing is returned here.
		if (myHigh.size()==1){//no queens, one high
			for (int j=0;j<player.getCards().size();j++){
				if (player.getCards().get(j).getCard().mValue==Value.QUEEN && myHigh.get(0).getCard().mColor!=player.getCards().get(j).getCard().mColor){
					
				}
			}
			
		}
		else if (myHigh.size()>1){//more than one high
			for (int j=0;j<myHigh.size();j++){
				int rest = 0,myColorCount=0;
				switch (myHigh.get(j).getCard().mColor) {
				case CLUB:
					myColorCount = myC.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.CLUB);
					break;
				case HEART:
					myColorCount = myH.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.HEART);
					break;
				case SPADE:
					myColorCount = myS.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.SPADE);
					break;
				case DIAMOND:
					myColorCount = myD.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.DIAMOND);
					break;
					}
				if (myColorCount==1 && rest>0 )
					return myHigh.get(j);
				else if (rest>myColorCount)
					for (int k=0;k<player.getCards().size();k++){
						if (player.getCards().get(k).getCard().mValue==Value.QUEEN && myHigh.get(j).getCard().mColor!=player.getCards().get(k).getCard().mColor){
						}
					}		
				}
		}
//dont have queen	
		for (int i=0;i<cardColor.size();i++){
				ArrayList <Integer> playedArray = null;
				ArrayList <MazziSprite>sprite = null;
				switch (cardColor.get(i)) {
				case CLUB:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myC;
					break;
				case HEART:
					// Hearts are never considered in this fallback.
					continue;
				case SPADE:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myS;
					break;
				case DIAMOND:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myD;
					break;
					}
				
				if (sprite!=null){
				// Entry h of my cards is compared to played entry h by position. Both lists are
				// assumed to be in ascending order.
				if (playedArray.size()-sprite.size()>0){//more cards played in this color than i hold
						//look for one of my cards higher than the played card at the same position
						if (sprite.size()>playedArray.size()){
							boolean hasLeadCard = false;
							for (int h=0;h<playedArray.size();h++){
								if (sprite.get(h).getCard().mSeq>playedArray.get(h)){
									hasLeadCard=true;
								}	
							}
							if (hasLeadCard) return sprite.get(sprite.size()-1);
						}
						else{
							boolean hasLeadCard = false;
							for (int h=0;h<sprite.size();h++){
								if (sprite.get(h).getCard().mSeq>playedArray.get(h)){
									hasLeadCard=true;
								}	
							}
							if (hasLeadCard) return sprite.get(sprite.size()-1);
						}
					}
				}
			
			
			}
		
		
		
		
		return null;
	}
	
	/**
	 * Partner version: a lone high card (ace or king) is discarded first, and queens are not led
	 * out.
	 */
	private MazziSprite getColoredCardToOutPartnership(Player player) {
		ArrayList<MazziSprite> myC = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myH = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myS = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myD = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myQueens = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myHigh = new ArrayList<MazziSprite>();
		
		
		for (int i=0;i<player.getCards().size();i++){
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				myC.add(player.getCards().get(i));
				break;
			case HEART:
				myH.add(player.getCards().get(i));
				break;
			case SPADE:
				myS.add(player.getCards().get(i));
				break;
			case DIAMOND:
				myD.add(player.getCards().get(i));
				break;
			default:
				break;
			}
			if (player.getCards().get(i).getCard().mValue==Value.QUEEN)
				myQueens.add(player.getCards().get(i));
			if (player.getCards().get(i).getCard().mSeq>11)
				myHigh.add(player.getCards().get(i));
		}
		
		
		
		PlayedCards playedCards = PlayedCards.getInstance();
		ArrayList<Color> cardColor = new ArrayList<Color>();
		cardColor.add(Color.CLUB);
		cardColor.add(Color.HEART);
		cardColor.add(Color.SPADE);
		cardColor.add(Color.DIAMOND);
		
		
		ArrayList<MazziSprite> cardColorMax = new ArrayList<MazziSprite>();
		
		
		
		
		if (myHigh.size()==1){//one high
			return myHigh.get(0);
		}
		else if (myHigh.size()>1){//more than one high
			for (int j=0;j<myHigh.size();j++){
				int rest = 0,myColorCount=0;
				switch (myHigh.get(j).getCard().mColor) {
				case CLUB:
					myColorCount = myC.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.CLUB);
					break;
				case HEART:
					myColorCount = myH.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.HEART);
					break;
				case SPADE:
					myColorCount = myS.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.SPADE);
					break;
				case DIAMOND:
					myColorCount = myD.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.DIAMOND);
					break;
					}
				if (myColorCount==1 && rest>0 )
					return myHigh.get(j);
				else if (rest>myColorCount)
					return myHigh.get(j);	
				}
		}
			
			
		for (int i=0;i<cardColor.size();i++){
				ArrayList<MazziSprite> sprite = null;
				ArrayList <Integer>restNumbers = null;
				switch (cardColor.get(i)) {
				case CLUB:
					// restNumbers are the unplayed ranks of this color not held by me, assumed
					// ascending.
					restNumbers= playedCards.getRestCardPlayedArrayOtherMine(cardColor.get(i), myC);
					sprite = myC;
					break;
				case HEART:
					restNumbers= playedCards.getRestCardPlayedArrayOtherMine(cardColor.get(i), myH);
					sprite = myH;
					break;
				case SPADE:
					restNumbers= playedCards.getRestCardPlayedArrayOtherMine(cardColor.get(i), myS);
					sprite = myS;
					break;
				case DIAMOND:
					restNumbers= playedCards.getRestCardPlayedArrayOtherMine(cardColor.get(i), myD);
					sprite = myD;
					break;
					}
				if (sprite!=null && restNumbers.size()>0){
					if (sprite.size()>0){
						if (sprite.size()==1)
							return sprite.get(0);
						else{
							// Drops the queen from the shared grouped list, which is local to this
							// call. If that was the last card, the next get throws.
							if (sprite.get(sprite.size()-1).getCard().mValue==Value.QUEEN)
								sprite.remove(sprite.size()-1);
							if (sprite.get(sprite.size()-1).getCard().mSeq>restNumbers.get(restNumbers.size()-1))//if my highest is above the highest of the rest
								return sprite.get(sprite.size()-1);
						}
						
					}
				}
			}
			
		
		
		
		
		return null;
	}
	
	
	/**
	 * Like getColoredCardToOutPartnership, except that its queen step only returns a
	 * non-duplicated queen and only when she is the lone card of her suit.
	 */
	private MazziSprite getColoredCardToOutPartnershipNotQueenDuplicated(Player player) {
		ArrayList<MazziSprite> myC = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myH = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myS = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myD = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myQueens = new ArrayList<MazziSprite>();
		ArrayList<MazziSprite> myHigh = new ArrayList<MazziSprite>();
		
		for (int i=0;i<player.getCards().size();i++){
			switch (player.getCards().get(i).getCard().mColor) {
			case CLUB:
				myC.add(player.getCards().get(i));
				break;
			case HEART:
				myH.add(player.getCards().get(i));
				break;
			case SPADE:
				myS.add(player.getCards().get(i));
				break;
			case DIAMOND:
				myD.add(player.getCards().get(i));
				break;
			default:
				break;
			}
			if (player.getCards().get(i).getCard().mValue==Value.QUEEN){
				switch (player.getCards().get(i).getCard().mColor) {
				case CLUB:
					if (!player.getHasQueens().get(0))
						myQueens.add(player.getCards().get(i));
					break;
				case HEART:
					if (!player.getHasQueens().get(1))
						myQueens.add(player.getCards().get(i));
					break;
				case SPADE:
					if (!player.getHasQueens().get(2))
						myQueens.add(player.getCards().get(i));
					break;
				case DIAMOND:
					if (!player.getHasQueens().get(3))
						myQueens.add(player.getCards().get(i));	
					break;
				default:
					break;
				}
			}
			if (player.getCards().get(i).getCard().mSeq>11)
				myHigh.add(player.getCards().get(i));
		}
		
		
		
		PlayedCards playedCards = PlayedCards.getInstance();
		ArrayList<Color> cardColor = new ArrayList<Color>();
		cardColor.add(Color.CLUB);
		cardColor.add(Color.HEART);
		cardColor.add(Color.SPADE);
		cardColor.add(Color.DIAMOND);
		
		
		ArrayList<MazziSprite> cardColorMax = new ArrayList<MazziSprite>();

		
		if (myHigh.size()==1){//one high
			return myHigh.get(0);
		}
		else if (myHigh.size()>1){//more than one high
			for (int j=0;j<myHigh.size();j++){
				int rest = 0,myColorCount=0;
				switch (myHigh.get(j).getCard().mColor) {
				case CLUB:
					myColorCount = myC.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.CLUB);
					break;
				case HEART:
					myColorCount = myH.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.HEART);
					break;
				case SPADE:
					myColorCount = myS.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.SPADE);
					break;
				case DIAMOND:
					myColorCount = myD.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.DIAMOND);
					break;
					}
				if (myColorCount==1 && rest>0 )
					return myHigh.get(j);
				else if (rest>myColorCount)
					return myHigh.get(j);	
				}
		}
		if (myQueens.size()>0){//one queen or more
			for (int j=0;j<myQueens.size();j++){
				int rest = 0,myColorCount=0;
				switch (myQueens.get(j).getCard().mColor) {
				case CLUB:
					myColorCount = myC.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.CLUB);
					break;
				case HEART:
					myColorCount = myH.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.HEART);
					break;
				case SPADE:
					myColorCount = myS.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.SPADE);
					break;
				case DIAMOND:
					myColorCount = myD.size();
					rest = (13 - myColorCount)-playedCards.getCardPlayedCount(Color.DIAMOND);
					break;
					}
				if (myColorCount==1 && rest>0 )
					return myQueens.get(j);
				}
		}
			
			
					
			
		for (int i=0;i<cardColor.size();i++){
				ArrayList <Integer> playedArray = null;
				ArrayList<MazziSprite> sprite = null;
				switch (cardColor.get(i)) {
				case CLUB:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myC;
					break;
				case HEART:
					continue;
				case SPADE:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myS;
					break;
				case DIAMOND:
					playedArray= playedCards.getCardNotPlayedArray(cardColor.get(i));
					sprite = myD;
					break;
					}
				if (sprite!=null){
				if (playedArray.size()-sprite.size()>0){//more cards played in this color than i hold
						//look for one of my cards higher than the played card at the same position
						if (sprite.size()>playedArray.size()){
							boolean hasLeadCard = false;
							for (int h=0;h<playedArray.size();h++){
								if (sprite.get(h).getCard().mSeq>playedArray.get(h)){
									hasLeadCard=true;
								}	
							}
							if (hasLeadCard) return sprite.get(sprite.size()-1);
						}
						else{
							boolean hasLeadCard = false;
							for (int h=0;h<sprite.size();h++){
								if (sprite.get(h).getCard().mSeq>playedArray.get(h)){
									hasLeadCard=true;
								}	
							}
							if (hasLeadCard) return sprite.get(sprite.size()-1);
						}
					}
				}
			}
			
		
		
		
		
		return null;
	}
	
	/**
	 * Solo answer. Returns null, after clearing the hasColors flag, when void in the led color.
	 */
	private MazziSprite findWhatToAnswer(ArrayList<MazziSprite> trickCards, ArrayList<Player> players, int playerIndex) {
		ArrayList<MazziSprite> cards =players.get(playerIndex).getCards();
		ArrayList<MazziSprite> temp =new ArrayList<MazziSprite>();
		for (int j=0;j<cards.size();j++){//find from same color
			if (cards.get(j).getCard().mColor==trickCards.get(0).getCard().mColor)
					temp.add(cards.get(j));
		}
		
		if (temp.size()==0){//dont have from this color
			switch (trickCards.get(0).getCard().mColor) {
			case CLUB:
				players.get(playerIndex).getHasColors().set(0,false);
				break;

			case HEART:
				players.get(playerIndex).getHasColors().set(1,false);
				break;
			case SPADE:
				players.get(playerIndex).getHasColors().set(2,false);
				break;
			case DIAMOND:
				players.get(playerIndex).getHasColors().set(3,false);
				break;
			default:
				break;
			}
			return null;
		}
		else if (temp.size()==1){//has one from this color
			return temp.get(0);
		}
		else {
			PlayedCards playedCards = PlayedCards.getInstance();
			boolean isQueenGone = playedCards.isQueenGone(trickCards.get(0).getCard().mColor);
			boolean hasQueen = hasQueen(temp);
			boolean hasAceOrKing = hasAceOrKing(temp);
			// maxPower is the highest mSeq of the led color in the trick. Off-color discards are
			// ignored.
			int maxPower = getMaxValue(trickCards);
			int minCount = getMinCount(temp, maxPower);
			int colorIndex = getColorIndex(trickCards.get(0).getCard().mColor);
			
			// An ace or king is leading in the suit, so my queen goes under it.
			if (maxPower>11 && hasQueen)
				return getQueen(temp);
			else if (trickCards.size()==3 && trickCards.get(0).getCard().mValue!=Value.QUEEN && trickCards.get(1).getCard().mValue!=Value.QUEEN && trickCards.get(2).getCard().mValue!=Value.QUEEN){
					if (temp.get(temp.size()-1).getCard().mValue!=Value.QUEEN)
						return temp.get(temp.size()-1);
					else return temp.get(temp.size()-2);
			}
			
			else if (minCount>1)
				return getCardSmallerThanMax(temp,maxPower);
			else if (minCount==0){
				if (trickCards.size()==3){
					if (temp.get(temp.size()-1).getCard().mValue!=Value.QUEEN)
						return temp.get(temp.size()-1);
					else return temp.get(temp.size()-2);
				}
				else if (trickCards.size()==2 && isPlayerHasColor(players.get((playerIndex +2)%4).getHasColors(),trickCards.get(0).getCard().mColor)){
					if (temp.get(temp.size()-1).getCard().mValue!=Value.QUEEN)
						return temp.get(temp.size()-1);
					else return temp.get(temp.size()-2);
				}
				else if (trickCards.size()==1 && isPlayerHasColor(players.get((playerIndex +2)%4).getHasColors(),trickCards.get(0).getCard().mColor)
						&& isPlayerHasColor(players.get((playerIndex +1)%4).getHasColors(),trickCards.get(0).getCard().mColor)){
					if (temp.get(temp.size()-1).getCard().mValue!=Value.QUEEN)
						return temp.get(temp.size()-1);
					else return temp.get(temp.size()-2);
				}
			}
			if (minCount==1)
				return getCardSmallerThanMax(temp,maxPower);
			else{
				
				// The loop stops at jj>0, so index 0 is never tested.
				for (int jj=temp.size()-1;jj>0;jj--){
					if (hasHigher(temp.get(jj).getCard(), temp.size(), players,playerIndex)){
						return temp.get(jj);
					}
				}
			
			
			return temp.get(temp.size()/2);
			}
		}
		
	}
	private boolean isPlayerHasColor(ArrayList<Boolean> hasColors, Color color) {
		switch (color) {
		case CLUB:
			return hasColors.get(0).booleanValue();
		case HEART:
			return hasColors.get(1).booleanValue();
		case SPADE:
			return hasColors.get(2).booleanValue();
		case DIAMOND:
			return hasColors.get(3).booleanValue();
		default:
			return false;
		}
	}

	private MazziSprite getQueen(ArrayList<MazziSprite> temp) {
		for (int i=0;i<temp.size();i++){
			if (temp.get(i).getCard().mValue == Value.QUEEN)
				return temp.get(i);
		}
		return null;
	}
	private MazziSprite getQueen(ArrayList <MazziSprite> cards,Color color) {
		for (int i=0;i<cards.size();i++){
			if (cards.get(i).getCard().mValue == Value.QUEEN && cards.get(i).getCard().mColor == color)
				return cards.get(i);
		}
		return null;
	}
	private boolean hasAceOrKing(ArrayList<MazziSprite> temp) {
		for (int i=0;i<temp.size();i++){
			if (temp.get(i).getCard().mValue == Value.ACE || temp.get(i).getCard().mValue == Value.KING)
				return true;
		}
		return false;
	}
	private boolean hasAceOrKing(ArrayList<MazziSprite> temp, Color color) {
		for (int i=0;i<temp.size();i++){
			if ((temp.get(i).getCard().mValue == Value.ACE || temp.get(i).getCard().mValue == Value.KING) && temp.get(i).getCard().mColor == color)
				return true;
		}
		return false;
	}
	private boolean hasKing(ArrayList<MazziSprite> temp,Color color) {
		for (int i=0;i<temp.size();i++){
			if (temp.get(i).getCard().mValue == Value.KING && temp.get(i).getCard().mColor == color)
				return true;
		}
		return false;
	}
	private boolean hasQueen(ArrayList<MazziSprite> temp) {
		for (int i=0;i<temp.size();i++){
			if (temp.get(i).getCard().mValue == Value.QUEEN)
				return true;
		}
		return false;
	}
	private MazziSprite getCardSmallerThanMax(ArrayList<MazziSprite> temp, int max) {
		for (int i=temp.size()-1;i>=0;i--){
			if (temp.get(i).getCard().mSeq<max)
				return temp.get(i);
		}
		return null;
	}
	/**
	 * Counts the cards of mine that would stay under max.
	 */
	private int getMinCount(ArrayList<MazziSprite> temp, int max) {
		int count = 0;
		for (int i=0;i<temp.size();i++){
			if (temp.get(i).getCard().mSeq<max)
				count++;
		}
		return count;
	}
	private int getMaxValue(ArrayList<MazziSprite> trickCards) {
		int result = trickCards.get(0).getCard().mSeq;
		for (int i=1;i<trickCards.size();i++){
			if (trickCards.get(i).getCard().mColor==trickCards.get(0).getCard().mColor && trickCards.get(i).getCard().mSeq>result){
				result=trickCards.get(i).getCard().mSeq;
			}
		}
		return result;
	}
	/**
	 * True when the other players together hold more than distance cards of this color above card.
	 * gone is computed but never used.
	 */
	private boolean hasHigher(Card card, int distance,
			ArrayList<Player> players, int playerIndex) {
		PlayedCards playedCards = PlayedCards.getInstance();
		int gone = playedCards.getCardPlayedCount(card.mColor);
		int count =0;
		for (int j=0;j<players.size();j++){
			if (j!=playerIndex){
				for (int k=0;k<players.get(j).getCards().size();k++){
					if (players.get(j).getCards().get(k).getCard().mColor==card.mColor){
						if (players.get(j).getCards().get(k).getCard().mSeq>card.mSeq)
							count++;
					}
				}
			}
		}
		if (count>distance)
			return true;
		else return false;
	}
		
}
