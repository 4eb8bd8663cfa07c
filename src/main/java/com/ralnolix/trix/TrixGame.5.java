package com.ralnolix.trix;
import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;

import java.util.ArrayList;
import java.util.HashMap;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class TrixGame extends BaseGameActivity{
	private HashMap<Card, TextureRegion> mCardTotextureRegionMap;
	
	public static GameType orderType = GameType.TRIX;
	public static int PLAYERS_COUNT = 4;
	public static int CARDS_COUNT = 13;
	public static float gameSpeed;
	
	TextureRegion cardTextureRegionsss;
	
	Options gameOptions = Options.getInstance();
	
	boolean gameEnded = false;
	
	boolean newGame = false;
	
	int playerTurn = 1;
	
	boolean itemSelected = false;
	
	private Scene mScene;
	
	ArrayList<Player> players;
	
	ArrayList<MazziSprite> playedCards = new ArrayList<>();

	boolean modifierFinished = false;
	
	private void sortPlayersCards(){
		
		//sort each hand by card ordinal
		for(int i=0; i<PLAYERS_COUNT; i++){
			int length = players.get(i).cards.size();
			// Both loops run to CARDS_COUNT rather than the hand size, so every hand must hold
			// exactly 13 cards here. Otherwise get() overruns or the tail stays unsorted.
			for (int a=0; a< CARDS_COUNT; a++){
		        for (int b=0; b< CARDS_COUNT; b++)
		            if (players.get(i).cards.get(a).getCard().ordinal() < players.get(i).cards.get(b).getCard().ordinal()){
		            	MazziSprite hand1=players.get(i).cards.get(a);
		            	MazziSprite hand2=players.get(i).cards.get(b);
		                players.get(i).cards.set(b, hand1);
		                players.get(i).cards.set(a, hand2);
		            }
		    }
			int startOffset = 90;
		for(int cardIndex=0;cardIndex<CARDS_COUNT;cardIndex++){
			
			// Player index 3's card 12 is the final card dealt. Only its move carries a listener,
			// so the game choice starts once dealing has visually finished.
			if (i!=3 || cardIndex!=12){
				switch (players.get(i).getType()){
				case 1: // human
					
					if (players.get(i).getPlayerID()==1) {
						
						// Card spacing for the bottom hand. 13 cards gives 950/12 = 79. 5 cards
						// gives 950/4 = 237, capped to 180. The hand needs at least two cards or
						// this divides by zero.
						int iterate = 950 / (players.get(i).getCards().size()-1);
						if (iterate > 180 ) { iterate = 180;}
						Log.d("farg", Integer.toString(iterate)); 
						int startPos2;
						// Small hands are centred. With 5 cards at 180 the start is (1000-900)/2 =
						// 50. Larger hands start at the left edge.
						if (players.get(i).getCards().size() < 6){
							startPos2 = (1000-(players.get(i).getCards().size()*iterate))/2;
						}
						else{
							startPos2 = 0;
						}
						
						//smack card on board
						players.get(i).cards.get(cardIndex).registerEntityModifier(
							    new MoveModifier(0.3f, players.get(0).cards.get(cardIndex).getX(), startPos2+iterate*cardIndex, players.get(i).cards.get(cardIndex).getY(), players.get(i).getPlayerYPos()));
						
						players.get(i).getCards().get(cardIndex).setColor(1.0f, 1.0f, 1.0f);
						//not so fat cards
						
						if(players.get(i).getCards().size()>10){
							players.get(i).getCards().get(cardIndex).setHeight(242);
							players.get(i).getCards().get(cardIndex).setWidth(150);
						}
						else{
							players.get(i).getCards().get(cardIndex).setHeight(242);
							players.get(i).getCards().get(cardIndex).setWidth(180);
						}
						
						}
					else{
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(TrixGame.gameSpeed, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos()+(8*cardIndex), players.get(i).cards.get(cardIndex).getY(), players.get(i).getPlayerYPos()+50));
					// startOffset starts at 90, so these hands rotate 0, 10, 20 and so on, while
					// computer hands use the offset unshifted.
					players.get(i).cards.get(cardIndex).setRotation(startOffset-90);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					}
					break;
				case 2: // computer
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(TrixGame.gameSpeed, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos(), players.get(i).cards.get(cardIndex).getY(), (players.get(i).getPlayerYPos()-100)+(8*cardIndex)));
					players.get(i).cards.get(cardIndex).setRotation(startOffset);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					break;
				}
			}
			else{
				switch (players.get(i).getType()){
				case 2: // computer
					// last card dealt: once it arrives, the round's game is chosen
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(0.3f, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos(), players.get(i).cards.get(cardIndex).getY(), (players.get(i).getPlayerYPos()-100)+(cardIndex*8),
						    new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								// The deal animation can finish after the game has ended. Nothing
								// is chosen then.
								if(gameEnded) return;
								// On the local player's turn, cards are locked and the order list
								// is shown so the player picks. Otherwise the computer picks.
								if(players.get(playerTurn).getPlayerID()==1){
									TrixGame.this.disableCardsTouch();
									TrixGame.this.resetCardsColor();
									showOrderList();
									newGame = false;
								}
								else{
									chooseGame();
								}
							}
							}));
					players.get(i).cards.get(cardIndex).setRotation(startOffset);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					break;
				}
				}
			
			startOffset+=10;
		}
		}
		mScene.sortChildren();
	}

	
	private void sortPlayersCards(int typing){
		
			int startOffset = 20;
			
			for(int carder=0;carder<players.get(typing).cards.size();carder++){

					switch (players.get(typing).getType()){
					case 1: // human
						// The local player's hand is not re-laid out here. Only other hands are
						// restacked, with a 0.1 s move.
						if(players.get(typing).getPlayerID()==1){
							
						}
						else{
							players.get(typing).cards.get(carder).registerEntityModifier(
						    new MoveModifier(0.1f, players.get(typing).cards.get(carder).getX(), players.get(typing).getPlayerXPos()+(8*carder), players.get(typing).cards.get(carder).getY(), players.get(typing).getPlayerYPos()+50));
							players.get(typing).cards.get(carder).setRotation(startOffset-90);
							players.get(typing).cards.get(carder).setScale(0.5f);
						}
						break;
					case 2: // computer
						players.get(typing).cards.get(carder).registerEntityModifier(
							    new MoveModifier(0.1f, players.get(typing).cards.get(carder).getX(), players.get(typing).getPlayerXPos(), players.get(typing).cards.get(carder).getY(), players.get(typing).getPlayerYPos()-100+(8*carder)));
						players.get(typing).cards.get(carder).setRotation(startOffset);
						players.get(typing).cards.get(carder).setScale(0.5f);
						break;
					
					}
					startOffset+=10;
				}
			}

	
	/**
	 * Only player 0's cards are affected, since only that hand registers touch areas.
	 */
	private void disableCardsTouch(){
		for(int i=0;i<players.get(0).getCards().size();i++){
			players.get(0).getCards().get(i).setTouchable(false);
		}
	}
	
	private void enableCardsTouch(){
		for(int i=0;i<players.get(0).getCards().size();i++){
			players.get(0).getCards().get(i).setTouchable(true);
		}
	}
	
	private void addCard (Card card){
		elkroot.add(card);  
	}
	
	
	
	ArrayList<Card> elkroot;

	float cardX = 0;
	float cardY = 0;
	MazziSprite selectedSprite;
	
	private MazziSprite addSprite(Card card, int x, int y, boolean willDup, boolean isPlayerCard){
		// willDup uses the single shared region instead of the card's own region.
		final MazziSprite mazz = new MazziSprite(x, y, willDup == true ? cardTextureRegionsss : mCardTotextureRegionMap.get(card), card, isPlayerCard){        
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
			Log.d("mazzi trix", "Card Touched");
			System.out.println(this.getCard().mSeq);
			
			if(this.isTouchable()){
				
				
				// Touches count only on the local player's turn, after modifierFinished is set,
				// and only on ACTION_DOWN. Move and up events are ignored.
				if ((players.get(playerTurn).getPlayerID()==1) && (TrixGame.this.modifierFinished==true) && (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN ) ){
					
					 // The first touch raises the card 250 px and remembers where it was, so it
					 // can be lowered again.
					 if (itemSelected==false){
						cardX = this.getX();
						 cardY = this.getY();
						 this.setPosition(cardX, cardY - 250);
						 itemSelected = true;
						 
						 selectedSprite =this;
					}
					
				 
					else{
						
						// A card still at the remembered height is a different card. The raised
						// one is lowered and this one is raised, so at most one card is up.
						if(this.getY() == cardY){
							
							selectedSprite.setPosition(cardX, cardY);
							cardX = this.getX();
							cardY = this.getY();
							 this.setPosition(cardX, cardY - 250);
							 itemSelected = true;
							 selectedSprite =this;
						}
						else{
							// second touch on the raised card plays it
							this.setTouchable(false);
							disableCardsTouch();
   				  			this.setColor(1, 1, 1);
							itemSelected = false;
							
							mScene.unregisterTouchArea(this);
							
							// On the opening card of a Heart King round with partners, record
							// whether the local player holds the king.
							if(playedCards.size()==0 && orderType==GameType.HEART_KING && gameOptions.isPartnership()){
								if( isHasKing(players.get(0))){
									players.get(0).setHasKing(true);
								}
							}
							
							this.setScale(1f);
						
							// Lifts the played card above the hand. For example, zIndex 3 becomes
							// 994.
							this.setZIndex(1000-this.getZIndex()*2);
							
							this.setWidth(180);
							this.setHeight(242);
							throwFirstCard(playerTurn, this);
							
						}
						
					}
					
				}
			}
			else{
				Log.d("mazzi trix", "pre or next");
				
				if ((players.get(playerTurn).getPlayerID()==1) && (TrixGame.this.modifierFinished==true) && (this.isVisible()) && (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)){
					if(itemSelected==false && players.get(0).getCards().size()>7){
						for(int i=0;i<players.get(0).getCards().size();i++){
							if(players.get(0).getCards().get(i).getCard().ordinal()==this.getCard().ordinal()){
								if (i>0 && players.get(0).getCards().get(i-1).isTouchable()){
									cardX = players.get(0).getCards().get(i-1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i-1).setPosition(players.get(0).getCards().get(i-1).getX(), players.get(0).getCards().get(i-1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i - 1);
								}
								if (itemSelected==false && i<players.get(0).getCards().size()-1 && players.get(0).getCards().get(i+1).isTouchable()){
									cardX = players.get(0).getCards().get(i+1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i+1).setPosition(players.get(0).getCards().get(i+1).getX(), players.get(0).getCards().get(i+1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i + 1);
								}
								
							}
						}
					}
					else if (itemSelected==true){
						itemSelected = false;
						selectedSprite.setPosition(cardX, cardY);
						selectedSprite = null;
						for(int i=0;i<players.get(0).getCards().size();i++){
							if(players.get(0).getCards().get(i).getCard().ordinal()==this.getCard().ordinal()){
								if (i>0 && players.get(0).getCards().get(i-1).isTouchable()){
									cardX = players.get(0).getCards().get(i-1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i-1).setPosition(players.get(0).getCards().get(i-1).getX(), players.get(0).getCards().get(i-1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i - 1);
								}
								if (itemSelected==false && i<players.get(0).getCards().size()-1 && players.get(0).getCards().get(i+1).isTouchable()){
									cardX = players.get(0).getCards().get(i+1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i+1).setPosition(players.get(0).getCards().get(i+1).getX(), players.get(0).getCards().get(i+1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i + 1);
								}
								
							}
						}
					}
					
				}
			}
			
			// Every touch is reported as handled, including ignored ones, so it does not pass to
			// areas beneath.
			return true;
		}
			
		};
		mScene.attachChild(mazz);
		// Only player cards receive touch areas. Other sprites are display only.
		if(isPlayerCard){
			mScene.registerTouchArea(mazz);
		}
		return mazz;
	}

}
