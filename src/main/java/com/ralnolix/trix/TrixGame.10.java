package com.ralnolix.trix;

import android.content.Context;
import android.content.Intent;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Value;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class TrixGame extends BaseGameActivity {

    public static GameType orderType = GameType.TRIX;

    AdView adView;
    ArrayList<MazziSprite> elkrootSprite;
    MazziSprite kingDuplicatedSprite;

    private Scene mScene;

    private ChangeableText mPlayer1ScoreText;
    private ChangeableText mPlayer2ScoreText;
    private ChangeableText mPlayer3ScoreText;
    private ChangeableText mPlayer4ScoreText;
    
    private ChangeableText mPlayer1ScoreTextCurrent;
    private ChangeableText mPlayer2ScoreTextCurrent;
    private ChangeableText mPlayer3ScoreTextCurrent;
    private ChangeableText mPlayer4ScoreTextCurrent;
    
    private ChangeableText mGameText;

    ArrayList<Order> orderArrayList;
    ArrayList<Player> players;

    MazziSprite popupBSprite;
    MazziSprite popupCOLLECTIONSprite;
    MazziSprite popupCloseSprite;
    MazziSprite popupComplexSprite;
    MazziSprite popupDiamondSprite;
    MazziSprite popupKingSprite;
    MazziSprite popupQueensSprite;
    MazziSprite popupSprite;
    MazziSprite popupTrixSprite;
    
    ChangeableText winnerText;
    
    int kingdomsPlayed = 0;
    boolean freshGame = false;
    ArrayList<MazziSprite> playedCards = new ArrayList<MazziSprite>();

    boolean addLoaded = false;

    int loopScorep1 = 0;
    int loopScorep2 = 0;
    int loopScorep3 = 0;
    int loopScorep4 = 0;

    boolean backFromResult = false;

    Options gameOptions = Options.getInstance();
    PlayedCards playedCardsCurrent = PlayedCards.getInstance();

    ArrayList<Integer> currentOrdinal = new ArrayList<Integer>();
    ArrayList<GameType> orders = new ArrayList<GameType>();

    boolean kingDublicated = false;
    int qCDuplicated = -1;
    int qHDuplicated = -1;
    int qSDuplicated = -1;
    int qDDuplicated = -1;

    int lastHigest = -1;

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		
		// After the game ends no ad is loaded and nothing is dealt, because the activity is
		// finishing.
		if (gameEnded)
			return;
		
		AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

	// This reset matches the fresh-game branch of el3abJdede. Cards are rebuilt before players are
	// reset, shuffled and dealt.
	if (backFromResult)
	{
		if (!addLoaded)
			requestAdmobAdInterstitial();
		
		backFromResult = false;
	    
	    loopScorep1 = 0;
	    loopScorep2 = 0;
	    loopScorep3 = 0;
	    loopScorep4 = 0;
	    
	    qCDuplicated = -1;
		qHDuplicated = -1;
		qSDuplicated = -1;
		qDDuplicated = -1;
		kingDublicated = false;
		
		players.get(0).cards.clear();
    	players.get(1).cards.clear();
    	players.get(2).cards.clear();
    	players.get(3).cards.clear();
    	
    	createCards();
		
		mGameText.setText("");
		players.get(0).resetPlayer();
	     players.get(1).resetPlayer();
	     players.get(2).resetPlayer();
	     players.get(3).resetPlayer();
	     
	     shuffleCardsBasic();
	     distributeCards();
	}
	
	
	}

void enableAvailableCardsTouch()
{
	boolean hasEqualColor = false;
	int enabled = 0;
	
	switch (orderType)
	{
	case TRIX:
		
		for (int i = 0; i < players.get(0).getCards().size(); i++)
		{
			//disable every thing first
			players.get(0).getCards().get(i).setTouchable(false);
			// Every card starts greyed and untouchable, so only the cards matched below end up
			// playable.
			players.get(0).getCards().get(i).setColor(0.502f, 0.502f, 0.502f);
		}
		
		// With no ordinal played yet, only jacks can open.
		if (currentOrdinal != null && currentOrdinal.size() > 0)
		{
			for (int i = 0; i < players.get(0).getCards().size(); i++)
			{
				//a jack or a card next to an already played ordinal can be played
				for (int j = 0 ; j < currentOrdinal.size(); j++)
				{
					// A card is playable when its ordinal is one above or below an already played
					// ordinal. One card can match several ordinals, so enabled may count it more
					// than once. Only a zero count matters.
					if (players.get(0).getCards().get(i).getCard().mValue == Value.JACK || players.get(0).getCards().get(i).getCard().ordinal() + 1 == currentOrdinal.get(j) || players.get(0).getCards().get(i).getCard().ordinal() - 1 == currentOrdinal.get(j))
					{
						players.get(0).getCards().get(i).setTouchable(true);
						players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
						enabled++;
					}					
				}
			}
		}
		else
		{
			for (int i = 0 ; i < players.get(0).getCards().size(); i++)
			{
				if (players.get(0).getCards().get(i).getCard().mValue == Value.JACK)
				{
					players.get(0).getCards().get(i).setTouchable(true);
					players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
					enabled++;
				}
			}
		}

		// With no playable card the player has to pass.
		if (enabled == 0)
			showPassText();

		break;
	default:
		for (int i = 0 ; i < players.get(0).getCards().size(); i++)
		{			
			// The first played card sets the color to follow. This branch needs at least one card
			// in playedCards, or get(0) throws.
			if (players.get(0).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor)
			{
				hasEqualColor = true;
				break;
			}
		}

        if (hasEqualColor)
        {
            for (int i = 0 ; i < players.get(0).getCards().size(); i++)
            {
                if (players.get(0).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor)
                {
                    players.get(0).getCards().get(i).setTouchable(true);
                }
                else
                {
                    players.get(0).getCards().get(i).setTouchable(false);
                    players.get(0).getCards().get(i).setColor(0.502f, 0.502f, 0.502f);
                }
            }
        }
        else
        {
            // With no card of the led color, any card may be played.
            for (int i = 0 ; i < players.get(0).getCards().size(); i++)
            {
                players.get(0).getCards().get(i).setTouchable(true);
            }
        }
		
		break;
	}
}

    void el3abJdede()
    {
        // The game ends only once no orders remain and three kingdoms have been played; any other
        // call just closes the current order and starts the next deal or shows results.
        if (orders.size() == 0 && kingdomsPlayed == 3)
        {
        	String lostMsg = "\ufe95\ufeae\ufeb4\ufea7";

        	if (gameOptions.isPartnership())
        	{
            	// Partnership scores pair players 1 and 3 against players 2 and 4. The score texts
            	// must hold plain integers, or parseInt throws NumberFormatException.
            	int team1Score = Integer.parseInt(mPlayer1ScoreText.getText())  + Integer.parseInt(mPlayer3ScoreText.getText());
            	int team2Score  = Integer.parseInt(mPlayer2ScoreText.getText())  + Integer.parseInt(mPlayer4ScoreText.getText());
            	
            	// A tie still goes to team 1, because the comparison is <=.
            	String msg = team2Score <= team1Score ? "\ufe95\ufeb0\ufed3" : lostMsg;
            	
            	winnerText.setText(msg);   
           	 
           	 //animate the text
               winnerText.registerEntityModifier(new ScaleModifier(1.6f, 6, 1, new IEntityModifier.IEntityModifierListener() {

       					
       					@Override
       					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
       					{
       						
       					}

       					@Override
       					public void onModifierFinished(
       							IModifier<IEntity> pEntityModifier,
       							IEntity pItem) {
       						
       						// This guard stops a second finish callback from adding another final
       						// row or opening the results screen twice.
       						if (gameEnded)
       		            		return;

	       				        	// This final row uses the same team totals as the per-order
	       				        	// rows, with the last two columns left at 0.
	       				        	orderArrayList.add(new Order(getGameText(), loopScorep1 + loopScorep3, loopScorep2 + loopScorep4, 0, 0));
	       				        	
	       				        	gameEnded = true;
	       				        	
	       				     	if (addLoaded)
	       						{
	       							showInterstitial();
	       						}	       				        	
	       						else{
	
	       				        	Context context = getBaseContext();
	       				    		Intent intent = new Intent(context, GameResultsPartner.class);
	       				    		// These statics must be set before startActivity, since the
	       				    		// results screen reads them instead of intent extras. An
	       				    		// endgame of 1 marks the final screen.
	       				    		GameResultsPartner.adView = null;
	       						    GameResultsPartner.orders = orderArrayList;
	       						    GameResultsPartner.endgame = 1;
	       				    		startActivity(intent);
	       				    		finish();
       						}
       					}
                   }));
        	}
        	else{
        		int scorep1 = Integer.parseInt(mPlayer1ScoreText.getText());
        		int scorep2 = Integer.parseInt(mPlayer2ScoreText.getText());
        		int scorep3 = Integer.parseInt(mPlayer3ScoreText.getText());
        		int scorep4 = Integer.parseInt(mPlayer4ScoreText.getText());
        		
        		// Player 1 wins on ties too. Every other score must be <= player 1's.
        		String msg = scorep2 <= scorep1 && scorep3 <= scorep1 && scorep4 <= scorep1 ? "\ufe95\ufeb0\ufed3" : lostMsg;
            	
            	winnerText.setText(msg);   
           	 
                winnerText.registerEntityModifier(new ScaleModifier(1.6f, 6, 1, new IEntityModifier.IEntityModifierListener() {

        					
        					@Override
        					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
        					{
        						
        					}

        					@Override
        					public void onModifierFinished(
        							IModifier<IEntity> pEntityModifier,
        							IEntity pItem) {
        						
        						if (gameEnded)
        		            		return;

         				        	orderArrayList.add(new Order(getGameText(), loopScorep1, loopScorep2 , loopScorep3, loopScorep4));
         				        	
         				        	gameEnded = true;
         				        	
         				     	if (addLoaded)
             						showInterstitial();
         						else{

         				        	Context context = getBaseContext();
         				    		Intent intent = new Intent(context, GameResults.class);
         				    		GameResults.adView = null;
         						    GameResults.orders = orderArrayList;
         						    GameResults.endgame = 1;
         				    		startActivity(intent);
         				    		finish();
         						}
        					}
                        }));
        	
        	}
        }
        else
        {
        	// -1 marks that no highest value has been recorded for the new order yet.
        	lastHigest = -1;
        	
        	mPlayer1ScoreTextCurrent.setText("0");
    		mPlayer2ScoreTextCurrent.setText("0");
    		mPlayer3ScoreTextCurrent.setText("0");
    		mPlayer4ScoreTextCurrent.setText("0");
    		
        	// Fresh lists are assigned here instead of being cleared, so the next order starts
        	// with no played cards, ordinals or collected sprites.
        	playedCards = new ArrayList<MazziSprite>();
        	playedCardsCurrent.resetCards();
        	currentOrdinal = new ArrayList<Integer>();
        	elkrootSprite = new ArrayList<MazziSprite>();
        	
        	//hide the players cards and reset their positions
        	for (int i = 0 ; i < players.size(); i++)
        	{
        		for (int j = 0; j < players.get(i).getCards().size(); j++)
        		{
        			players.get(i).getCards().get(j).setVisible(false);
        			players.get(i).getCards().get(j).setPosition(0, 0);
        		}
        	}
        	
        	// A fresh game is re-dealt at once. Otherwise the results screen is shown, and
        	// onResumeGame re-deals when the player comes back.
        	if (freshGame)
        	{
        		backFromResult = false;
        	    freshGame = false;
        	    
        	    loopScorep1 = 0;
        	    loopScorep2 = 0;
        	    loopScorep3 = 0;
        	    loopScorep4 = 0;
        	    
        	    qCDuplicated = -1;
                qHDuplicated = -1;
                qSDuplicated = -1;
                qDDuplicated = -1;
                kingDublicated = false;
                
                players.get(0).cards.clear();
            	players.get(1).cards.clear();
            	players.get(2).cards.clear();
            	players.get(3).cards.clear();
            	
            	createCards();
        		
        		mGameText.setText("");
                players.get(0).resetPlayer();
                players.get(1).resetPlayer();
                players.get(2).resetPlayer();
                players.get(3).resetPlayer();
                
                shuffleCardsBasic();
                distributeCards();

        	}
        	else{
        		
        		// This flag tells onResumeGame to reset scores and duplicates and deal new cards
        		// after the results screen closes.
        		backFromResult = true;
        		
                if (gameOptions.isPartnership())
            	{
        	    	// The banner is handed over so the results screen can show it. endgame 0 means
        	    	// play continues after that screen.
        	    	GameResultsPartner.adView = adView;

        			orderArrayList.add(new Order(getGameText(), loopScorep1 + loopScorep3, loopScorep2 + loopScorep4, 0, 0));
           			Context context = getBaseContext();
        			Intent intent = new Intent(context, GameResultsPartner.class);
        		    GameResultsPartner.orders = orderArrayList;
        		    GameResultsPartner.endgame = 0;
        			startActivity(intent);
            	}
            	else{
            		orderArrayList.add(new Order(getGameText(), loopScorep1, loopScorep2, loopScorep3, loopScorep4));
         		    GameResults.adView = adView;
            		Context context = getBaseContext();
         			Intent intent = new Intent(context, GameResults.class);

         		    GameResults.orders = orderArrayList;
         		    GameResults.endgame = 0;
         			startActivity(intent);
            	}
        	}
        }
    }

    void hideOrderSprites()
    {
        popupSprite.setVisible(false);
        popupBSprite.setVisible(false);
        popupSprite.setVisible(false);
        popupTrixSprite.setVisible(false);
        
        // Game type 0 uses the separate King, Queens, Collections and Diamonds popups, while other
        // types use the single Complex popup. This mirrors showOrderList.
        if (gameOptions.getGameType() == 0)
        {
            popupKingSprite.setVisible(false);
            popupQueensSprite.setVisible(false);
            popupCOLLECTIONSprite.setVisible(false);
            popupDiamondSprite.setVisible(false);
        }
        else
        {
            popupComplexSprite.setVisible(false);
        }
    }

    void showOrderList()
    {
    	// Popups are laid out on a grid 300 apart, starting at (250, 500).
    	int posX = 250 , posY = 500;
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        
        int added = 0;
        
        if (isAvalableOrder(GameType.TRIX))
        {
        	 popupTrixSprite.setPosition(posX, posY);
             popupTrixSprite.setVisible(true);
             mScene.registerTouchArea(popupTrixSprite);
             // When Trix is present it takes the first slot, so the next popup goes to x 550.
             posX = 550;
             added++;
        }

        if (gameOptions.getGameType() == 0)
        {
        	//two sprites per row, moving to the next row after each second one
        	if (isAvalableOrder(GameType.HEART_KING))
        	{
        		 popupKingSprite.setPosition(posX, posY);
                 added++;
                 // An odd count moves right. An even count goes back left and down a row. For
                 // example, with Trix and King shown, added is 2, so the next slot is (250, 800).
                 if (added % 2 == 1)
                 	posX+= 300;
                 else{
                 	posX -= 300;
                 	posY += 300;
                 }
                 
                 popupKingSprite.setVisible(true);
        	}
        	
        	if (isAvalableOrder(GameType.QUEENS))
        	{
        		popupQueensSprite.setPosition(posX, posY);
                added++;
                if (added % 2 == 1)
                	posX+= 300;
                else{
                	posX -= 300;
                	posY += 300;
                }

                popupQueensSprite.setVisible(true);
        	}
        	
        	if (isAvalableOrder(GameType.COLLECTIONS))
        	{
        		popupCOLLECTIONSprite.setPosition(posX, posY);
                // The parity check uses added + 1 because added is not incremented here.
                if ((added + 1) % 2 == 1)
                	posX+= 300;
                else{
                	posX -= 300;
                	posY += 300;
                }

                popupCOLLECTIONSprite.setVisible(true);
        	}
        	
        	if (isAvalableOrder(GameType.DIAMONDS))
        	{
        		popupDiamondSprite.setPosition(posX, posY);
                popupDiamondSprite.setVisible(true);
        	}
        }
        else
        {
        	if (isAvalableOrder(GameType.COMPLEX))
        	{
	        		// Complex keeps row 500 and only follows the x from the Trix slot.
	        		popupComplexSprite.setPosition(posX, 500);
	        		popupComplexSprite.setVisible(true);
        	}
        }
    }   

	ArrayList<MazziSprite> showDuplicateList()
    {
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);

        ArrayList<MazziSprite> tempList = new ArrayList<>();

        // The king sprite is shown greyed at full scale, with the close button placed below it.
        kingDuplicatedSprite.setPosition(500f, 600 );
        kingDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
        kingDuplicatedSprite.setScale(1);
        kingDuplicatedSprite.setVisible(true);

        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);

        return tempList;

    }
    
    
    /**
     * Once set, this flag stops onResumeGame and the finish callbacks from doing anything more.
     */
    boolean gameEnded = false;

}
