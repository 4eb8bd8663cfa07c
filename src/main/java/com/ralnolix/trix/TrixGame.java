package com.ralnolix.trix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TrixGame extends BaseGameActivity {

    private static final int CAMERA_WIDTH = 1080; // 9 width
    private static final int CAMERA_HEIGHT = 1920; // 16 height
    private Camera mCamera;
    private Scene mScene;

    // Cards
    private HashMap<Card, TextureRegion> mCardTotextureRegionMap;
    Texture char1Texture, char2Texture, char3Texture, freshTrixTexture, kingdomTexture;
    TextureRegion char1TextureRegion, char2TextureRegion, char3TextureRegion, freshTrixTextureRegion, kingdomTextureRegion;
    MazziSprite preSprite, selectedSprite, char1Sprite, char2Sprite, char3Sprite, freshTrixSprite, kingdomSprite, queenHeartDuplicatedSprite,
            queenDiamondDuplicatedSprite,
            queenClubDuplicatedSprite,
            queenSpadesDuplicatedSprite;
    ArrayList<MazziSprite> elkrootSprite;

    private ChangeableText mGameText, mGameKingdom;
    private ChangeableText mPlayer1Text, mPlayer2Text, mPlayer3Text, mPlayer4Text;

    private ChangeableText mPlayer1ScoreText, mPlayer2ScoreText, mPlayer3ScoreText, mPlayer4ScoreText;
    private ChangeableText mPlayer1ScoreTextCurrent, mPlayer2ScoreTextCurrent, mPlayer3ScoreTextCurrent, mPlayer4ScoreTextCurrent;
    /**
     * A value of -1 means no player has been chosen as kingdom owner yet.
     */
    int playerKingDom = -1, kingdomsPlayed = 0;

    float cardX = 0, cardY = 0;
    ArrayList<Card> elkroot;
    private Font mFont;
    private Texture mFontTexture;
    private Texture mCardDeckTexture, mspriteTexture, mDuplicateTwosTexture;
    TextureRegion cardTextureRegionsss, spriteTextureRegion;

    TextureRegion freshKingTextureRegion;
    Texture freshKingTexture;
    MazziSprite freshKingSprite, kingSprite, kingDuplicatedSprite;

    TextureRegion freshQueenTextureRegion;
    Texture freshQueenTexture;
    MazziSprite freshQueenSprite;

    boolean freshGame = false;

    ArrayList<MazziSprite> playedCards = new ArrayList<MazziSprite>();
    int playerloop = 0;

    // Result
    ChangeableText scoreText, winnerText, scoreKText, scoreQCText, scoreQHText, scoreQSText, scoreQDText;
    ArrayList<Player> players;
    private String TAG = "TRIX";
    private ChangeableText mPlusOne;
    // Ads
    private InterstitialAd mInterstitialAd;

    AdView adView;
    boolean nextmayhave = false;
    boolean addLoaded = false;
    int priseValue = 200;
    int indexValye = 0;
    /**
     * A static field keeps its value across activity instances, so a new game starts with whatever
     * the previous one left here.
     */
    public static GameType orderType = GameType.TRIX;
    boolean newGame = false;
    int queensCount = 0, diamondCount = 0;

    ArrayList<Order> orderArrayList;
    int loopScorep1 = 0, loopScorep2 = 0, loopScorep3 = 0, loopScorep4 = 0;

    /**
     * gameEnded controls the back-press handling below, and adviewLoaded is set by the banner
     * listener.
     */
    boolean backFromResult = false, itemSelected = false, kingDublicated = false, gameEnded = false, adviewLoaded = false;
    public static float gameSpeed;

    TextureRegion popupTextureRegion, popupBTextureRegion, popupDiamondTextureRegion, popupTrixTextureRegion, popupComplexTextureRegion, popupCollectionsTextureRegion, popupQueensTextureRegion, popupKingTextureRegion, popupCloseTextureRegion;
    Texture popupTexture, popupBTexture, popupDiamondTexture, popupTrixTexture, popupComplexTexture, popupCollectionsTexture, popupQueensTexture, popupKingTexture, popupCloseTexture;
    MazziSprite popupSprite, popupCOLLECTIONSprite, popupBSprite, popupDiamondSprite, popupTrixSprite, popupCloseSprite, popupComplexSprite, popupQueensSprite, popupKingSprite;

    int playerTurn = 1;
    int player1, player2, player3;
    boolean modifierFinished = false;

    // Options
    Options gameOptions = Options.getInstance();
    PlayedCards playedCardsCurrent = PlayedCards.getInstance();
    SharedPreferences sharedPreferences;

    TextureRegion dupliTDTexureRegions, dupliTCTexureRegions, dupliTSTexureRegions, dupliTHTexureRegions, dupliQCTexureRegions, dupliQHTexureRegions, dupliQSTexureRegions,
            dupliQDTexureRegions, dupliKTexureRegions, dupliBCTexureRegions;
    MazziSprite qcSprite, qdSprite, qhSprite, qsSprite, tcSprite, tdSprite, thSprite, tsSprite;
    /**
     * Each of these holds -1 until the matching queen has been duplicated.
     */
    int qCDuplicated = -1, qHDuplicated = -1, qSDuplicated = -1, qDDuplicated = -1;
    ChangeableText passText;
    ArrayList<Integer> currentOrdinal = new ArrayList<Integer>();
    ArrayList<GameType> orders = new ArrayList<GameType>();
    boolean gotSevenWinner = false;
    /**
     * These are public statics, so any change is seen by every class that reads them. Four players
     * with thirteen cards each make up a 52-card deck.
     */
    public static int PLAYERS_COUNT = 4, CARDS_COUNT = 13;
    int lastHigest = -1;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // The initialization callback is empty. Ad requests are issued right after it without
        // waiting for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        requestAdmobAdInterstitial();

        // The order list starts empty on every create. It is the list handed to the result screens
        // when the player leaves.
        orderArrayList = new ArrayList<Order>();
        // The stored preferences are copied into the Options singleton on every create. The
        // defaults apply on first launch: partnership, fresh king, fresh trix and
        // fresh-when-queens-equal are on, and the game type is 1.
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        gameOptions.setPartnership(sharedPreferences.getBoolean("partnership", true));
        gameOptions.setGameType(sharedPreferences.getInt("complex", 1));
        gameOptions.setFreshKing(sharedPreferences.getBoolean("king", true));
        gameOptions.setFreshTrix(sharedPreferences.getBoolean("trix", true));
        gameOptions.setFreshWhenQueensEqual(sharedPreferences.getBoolean("queen", true));

        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequests = new AdRequest.Builder().build();
        adView.loadAd(adRequests);

        // The listener only records that the banner has loaded. Every other ad event, including a
        // failed load, is left without action.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adviewLoaded = true;
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }

        });
    }

// ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    public void onBackPressed() {
        // Once the game has ended, back presses are ignored so the exit dialog cannot be raised
        // again while the results screen is being opened.
        if (gameEnded == true) {
            return;
        }
        // The dialog is not cancelable, so it can only be left through one of its two buttons. The
        // neutral button simply closes it and the game carries on.
        new AlertDialog.Builder(this).setMessage("هل تود الخروج؟").setTitle("تنبيه").setCancelable(false).setPositiveButton("نعم",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Set before any navigation so that a second back press arriving during
                        // the transition returns early at the check above.
                        gameEnded = true;
                        // When an interstitial is ready, showing it takes the place of opening the
                        // results here; otherwise the results screen opens at once.
                        if (addLoaded) {
                            showInterstitial();
                        } else {
                            // Solo play and partnership play use different result screens. Each
                            // branch finishes this activity so that back from the results does not
                            // return to a game in progress.
                            if (gameOptions.isPartnership() == false) {
                                Intent explIntent = new Intent(getBaseContext(), GameResults.class);
                                // The order history and end flag are handed over through static
                                // fields, not Intent extras, so they must be set before
                                // startActivity.
                                GameResults.orders = orderArrayList;
                                GameResults.endgame = 1;
                                startActivity(explIntent);
                                finish();
                                return;
                            }
                            Intent explIntent = new Intent(getBaseContext(), GameResultsPartner.class);
                            GameResultsPartner.orders = orderArrayList;
                            GameResultsPartner.endgame = 1;
                            startActivity(explIntent);
                            finish();
                            return;

                        }

                    }
                }).setNeutralButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    @Override
    public Engine onLoadEngine() {
        // The camera covers a fixed 1080 x 1920 portrait area. All sprite and text coordinates are
        // given in these units.
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // FillResolutionPolicy stretches the 9:16 camera to the whole screen, so on displays with
        // another aspect ratio the scene is scaled unevenly rather than letterboxed. Music and
        // sound are enabled here because the engine must be told before it starts.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }

}
