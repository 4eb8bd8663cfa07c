package com.ralnolix.trix;
import android.graphics.Color;
import android.graphics.Typeface;
import com.ralnolix.cards.Card;
import java.util.HashMap;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TrixGame extends BaseGameActivity{

	   private HashMap<Card, TextureRegion> mCardTotextureRegionMap;
       private Texture mCardDeckTexture;
       private Texture mDuplicateTwosTexture;
       private Texture mspriteTexture;
       Texture popupTexture;
       Texture popupBTexture;
       Texture popupTrixTexture;
       Texture popupComplexTexture;
       Texture popupKingTexture;
       Texture popupQueensTexture;
       Texture popupDiamondTexture;
       Texture popupCollectionsTexture;
       Texture popupCloseTexture;
       Texture freshTrixTexture;
       Texture freshKingTexture;
       Texture freshQueenTexture;
       Texture char1Texture;
       Texture char2Texture;
       Texture char3Texture;
       Texture kingdomTexture;
       TextureRegion cardTextureRegionsss;
       TextureRegion popupTextureRegion;
       TextureRegion popupBTextureRegion;
       TextureRegion popupCloseTextureRegion;
       TextureRegion popupTrixTextureRegion;
       TextureRegion popupComplexTextureRegion;
       TextureRegion popupKingTextureRegion;
       TextureRegion popupQueensTextureRegion;
       TextureRegion popupCollectionsTextureRegion;
       TextureRegion popupDiamondTextureRegion;
       TextureRegion freshTrixTextureRegion;
       TextureRegion freshKingTextureRegion;
       TextureRegion freshQueenTextureRegion;
       TextureRegion char1TextureRegion;
       TextureRegion char2TextureRegion;
       TextureRegion char3TextureRegion;
       TextureRegion kingdomTextureRegion;
      
       TextureRegion dupliKTexureRegions;      
       TextureRegion dupliQCTexureRegions;
       TextureRegion dupliQHTexureRegions;
       TextureRegion dupliQSTexureRegions;
       TextureRegion dupliQDTexureRegions;
       TextureRegion dupliTCTexureRegions;
       TextureRegion dupliTHTexureRegions;
       TextureRegion dupliTSTexureRegions;
       TextureRegion dupliTDTexureRegions;
       TextureRegion dupliBCTexureRegions;
       ChangeableText scoreText;
       ChangeableText scoreKText;
       ChangeableText scoreQCText;
       ChangeableText scoreQHText;
       ChangeableText scoreQSText;
       ChangeableText scoreQDText;
       ChangeableText passText;
       private ChangeableText mPlusOne;
        ChangeableText winnerText;
       private Font mFont;
       private Texture mFontTexture;
       private ChangeableText mPlayer1Text;
       private ChangeableText mPlayer2Text;
       private ChangeableText mPlayer3Text;
       private ChangeableText mPlayer4Text;
       private ChangeableText mPlayer1ScoreText;
       private ChangeableText mPlayer2ScoreText;
       private ChangeableText mPlayer3ScoreText;
       private ChangeableText mPlayer4ScoreText;
       private ChangeableText mPlayer1ScoreTextCurrent;
       private ChangeableText mPlayer2ScoreTextCurrent;
       private ChangeableText mPlayer3ScoreTextCurrent;
       private ChangeableText mPlayer4ScoreTextCurrent;
       private ChangeableText mGameKingdom;
       private ChangeableText mGameText;
       TextureRegion spriteTextureRegion;

       @Override
       public void onLoadResources()
       {
               // Every texture size is a power of two in each dimension. Each one must be at least
               // as large as the image placed into it at 0,0 below.
               this.mCardDeckTexture = new Texture(4096, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mDuplicateTwosTexture=new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mspriteTexture=new Texture(2048, 2048,TextureOptions.BILINEAR);
               this.popupTexture=new Texture(1024, 2048);
               this.popupBTexture=new Texture(2048, 2048);
               this.popupTrixTexture=new Texture(256, 256);
               this.popupComplexTexture=new Texture(256, 256);
               this.popupCloseTexture=new Texture(256, 256);
               this.popupKingTexture=new Texture(256, 256);
               this.popupQueensTexture=new Texture(256, 256);
               this.popupCollectionsTexture=new Texture(256, 256);
               this.popupDiamondTexture=new Texture(256, 256);
               this.freshTrixTexture=new Texture(1024, 1024);
               this.freshKingTexture=new Texture(1024, 1024);
               this.freshQueenTexture=new Texture(1024, 1024);
               this.char1Texture=new Texture(128, 128);
               this.char2Texture=new Texture(128, 128);
               this.char3Texture=new Texture(128, 128);
               this.kingdomTexture=new Texture(128, 128);
              
               TextureRegionFactory.createFromAsset(this.mCardDeckTexture, this, "gfx/carddeck_tiled.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.mDuplicateTwosTexture, this, "gfx/duplicatesandtwos.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.mspriteTexture, this, "gfx/background.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupTexture, this, "gfx/order.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupBTexture, this, "gfx/popupback.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupTrixTexture, this, "gfx/orderTrix.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupComplexTexture, this, "gfx/orderComplex.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupCloseTexture, this, "gfx/close.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupKingTexture, this, "gfx/orderKing.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupQueensTexture, this, "gfx/orderQueen.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupCollectionsTexture, this, "gfx/orderCollection.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupDiamondTexture, this, "gfx/orderDiamond.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshTrixTexture, this, "gfx/freashtrix.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshKingTexture, this, "gfx/freshKing.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshQueenTexture, this, "gfx/freshqueens.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.kingdomTexture, this, "gfx/kingcrown.png", 0, 0);
               // The three opponent portraits follow the choice stored in Settings.players when it
               // exists, otherwise the first three character images are used. Entries 0 to 2 must
               // be present, and each holds a zero-based index. Adding 1 turns it into the
               // one-based file number, so index 0 loads character1.png.
               if (Settings.players!=null){
	               TextureRegionFactory.createFromAsset(this.char1Texture, this, "gfx/character"+Integer.toString(Settings.players.get(0)+1)+".png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char2Texture, this, "gfx/character"+Integer.toString(Settings.players.get(1)+1)+".png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char3Texture, this, "gfx/character"+Integer.toString(Settings.players.get(2)+1)+".png", 0, 0);
               }
               else {
            	   TextureRegionFactory.createFromAsset(this.char1Texture, this, "gfx/character1.png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char2Texture, this, "gfx/character2.png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char3Texture, this, "gfx/character3.png", 0, 0);     
               }
              
               this.createCards();

               this.mCardTotextureRegionMap =new HashMap<Card, TextureRegion>();
               // Every Card value gets its own 180 by 242 region cut from the deck sheet at the
               // position the card reports. A card whose position lies outside the 4096 by 2048
               // sheet would map to an empty or wrong area.
               for(Card card : Card.values()) {
                       TextureRegion textureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, card.getTexturePositionX(), card.getTexturePositionY(), 180, 242);
                       this.mCardTotextureRegionMap.put(card, textureRegion);
               }
               // This region is cut at y 968, which is four card heights (4 × 242) down the sheet.
               // It must not overlap any position returned by a Card value.
               this.cardTextureRegionsss = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, 0, 968, 180, 242);
               // The duplicates sheet is one row of ten 40 by 100 tiles, stepping 40 pixels from x
               // 0 to x 360. The last tile ends at x 400, inside the 512 pixel width. The order of
               // the fields here must match the tile order in duplicatesandtwos.jpg.
               this.dupliQCTexureRegions= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 0, 0, 40, 100);
               this.dupliQHTexureRegions= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 40, 0, 40, 100);
               this.dupliQSTexureRegions= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 80, 0, 40, 100);
               this.dupliQDTexureRegions= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 120, 0, 40, 100);
               this.dupliKTexureRegions= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 160, 0, 40, 100);    
               this.dupliTCTexureRegions = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 200, 0, 40, 100);
               this.dupliTHTexureRegions = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 240, 0, 40, 100);
               this.dupliTSTexureRegions = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 280, 0, 40, 100);
               this.dupliTDTexureRegions = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 320, 0, 40, 100);
               this.dupliBCTexureRegions = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 360, 0, 40, 100);
               // Each region below is cut from the top-left corner of its own texture. The width
               // and height must not exceed that texture's size: 1080 by 1920 fits in 2048 by
               // 2048, and 761 by 1200 fits in 1024 by 2048.
               this.spriteTextureRegion = TextureRegionFactory.extractFromTexture(this.mspriteTexture, 0, 0, 1080, 1920);
               this.popupTextureRegion = TextureRegionFactory.extractFromTexture(this.popupTexture, 0, 0, 761, 1200);
               this.popupBTextureRegion = TextureRegionFactory.extractFromTexture(this.popupBTexture, 0, 0, 1080, 1678);
               this.popupCloseTextureRegion = TextureRegionFactory.extractFromTexture(this.popupCloseTexture, 0, 0, 256, 256);
               this.popupKingTextureRegion = TextureRegionFactory.extractFromTexture(this.popupKingTexture, 0, 0, 256, 256);
               this.popupTrixTextureRegion = TextureRegionFactory.extractFromTexture(this.popupTrixTexture, 0, 0, 256, 256);
               this.popupComplexTextureRegion = TextureRegionFactory.extractFromTexture(this.popupComplexTexture, 0, 0, 256, 256);
               this.popupQueensTextureRegion = TextureRegionFactory.extractFromTexture(this.popupQueensTexture, 0, 0, 256, 256);
               this.popupCollectionsTextureRegion = TextureRegionFactory.extractFromTexture(this.popupCollectionsTexture, 0, 0, 256, 256);
               this.popupDiamondTextureRegion = TextureRegionFactory.extractFromTexture(this.popupDiamondTexture, 0, 0, 256, 256);
               this.char1TextureRegion = TextureRegionFactory.extractFromTexture(this.char1Texture, 0, 0, 128, 128);
               this.char2TextureRegion = TextureRegionFactory.extractFromTexture(this.char2Texture, 0, 0, 128, 128);
               this.char3TextureRegion = TextureRegionFactory.extractFromTexture(this.char3Texture, 0, 0, 128, 128);
               this.kingdomTextureRegion = TextureRegionFactory.extractFromTexture(this.kingdomTexture, 0, 0, 128, 128);
               // Each 800 pixel wide image fits inside its 1024 by 1024 texture. The queen image
               // is taller than the other two, at 833 pixels.
               this.freshTrixTextureRegion = TextureRegionFactory.extractFromTexture(this.freshTrixTexture, 0, 0, 800, 533);
               this.freshKingTextureRegion = TextureRegionFactory.extractFromTexture(this.freshKingTexture, 0, 0, 800, 533);
               this.freshQueenTextureRegion = TextureRegionFactory.extractFromTexture(this.freshQueenTexture, 0, 0, 800, 833);
      
               // Regions are created before their textures are handed to the texture manager. Only
               // loaded textures are uploaded, so a texture added above must also be loaded here
               // or its sprites will not draw.
               this.mEngine.getTextureManager().loadTexture(this.mCardDeckTexture);
               this.mEngine.getTextureManager().loadTexture(this.mDuplicateTwosTexture);
               this.mEngine.getTextureManager().loadTexture(this.mspriteTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupBTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupTrixTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupComplexTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupCloseTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupKingTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupQueensTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupCollectionsTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupDiamondTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshTrixTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshKingTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshQueenTexture);
               this.mEngine.getTextureManager().loadTexture(this.char1Texture);
               this.mEngine.getTextureManager().loadTexture(this.char2Texture);
               this.mEngine.getTextureManager().loadTexture(this.char3Texture);
               this.mEngine.getTextureManager().loadTexture(this.kingdomTexture);
              
               // The font draws its glyphs into its own 512 by 512 texture. Both the texture and
               // the font are registered with the engine at the end of this method; otherwise the
               // text objects below render nothing.
               this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.WHITE);
               // The last ChangeableText argument is the most characters the text can ever hold.
               // Later calls to setText must stay within 50 characters here, and within 10 for
               // winnerText and the score popups.
               this.mGameText = new ChangeableText(30, 130, this.mFont, "", 50);
               this.mGameKingdom = new ChangeableText(30, 30, this.mFont, "\ufef0\ufedf\ufeed\ufef7\ufe8d \ufe94\ufedc\ufee0\ufee4\ufee4\ufedf\ufe8d", 50);
               this.winnerText = new ChangeableText(520, 870, this.mFont, "", 10);
               this.passText = new ChangeableText(270, 370, this.mFont, "\ufeae\ufef3\ufeae\ufee4\ufe97", 10);
               // All the score popups share position 270,370 and start hidden. Their initial texts
               // give the values shown for each: "0", "75" for the king text, and "25" for each
               // queen text.
               this.scoreText = new ChangeableText(270, 370, this.mFont, "0", 10);
               this.scoreKText = new ChangeableText(270, 370, this.mFont, "75", 10);
               this.scoreQCText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQHText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQSText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQDText = new ChangeableText(270, 370, this.mFont, "25", 10);
               // This label has room for 50 characters even though it starts as "+25", so longer
               // values can be set later without exceeding its limit.
               this.mPlusOne = new ChangeableText(0, 0, this.mFont, "+25", 50);
               this.mPlusOne.setVisible(false);
               this.passText.setVisible(false);
               this.scoreText.setVisible(false);
               this.scoreKText.setVisible(false);
               this.scoreQCText.setVisible(false);
               this.scoreQHText.setVisible(false);
               this.scoreQSText.setVisible(false);
               this.scoreQDText.setVisible(false);
               // Player 1 is the local player at the bottom of the screen. Players 2, 3 and 4 sit
               // at the right, top and left, and take their names from Settings.players entries 0,
               // 1 and 2, the same entries used for the character portraits.
               this.mPlayer1Text = new ChangeableText(50, 1530, this.mFont, "\ufe96\ufee7\ufe83", 50);
               if (Settings.players!=null){
            	   this.mPlayer2Text = new ChangeableText(900, 400, this.mFont, getPlayerName(Settings.players.get(0)), 50);
                   this.mPlayer3Text = new ChangeableText(550, 100, this.mFont, getPlayerName(Settings.players.get(1)), 50);
                   this.mPlayer4Text = new ChangeableText(30, 400, this.mFont, getPlayerName(Settings.players.get(2)), 50);
               } else{
                   this.mPlayer2Text = new ChangeableText(900, 400, this.mFont, "\ufeaa\ufee8\ufeec\ufee3", 50);
                   this.mPlayer3Text = new ChangeableText(550, 100, this.mFont, "\ufeb0\ufe98\ufecc\ufee3", 50);
                   this.mPlayer4Text = new ChangeableText(30, 400, this.mFont, "\ufea9\ufe8e\ufee4\ufecb", 50);
               }
               // Each player has two score labels. The second one (Current) sits 70 pixels below
               // the first, or 70 pixels further down for the side players. The top player's
               // labels sit at x 400, to the left of its name at x 550.
               this.mPlayer1ScoreText = new ChangeableText(160, 1530, this.mFont, "0", 50);
               this.mPlayer2ScoreText = new ChangeableText(900, 470, this.mFont, "0", 50);
               this.mPlayer3ScoreText = new ChangeableText(400, 100, this.mFont, "0", 50);
               this.mPlayer4ScoreText = new ChangeableText(30, 470, this.mFont, "0", 50);
               this.mPlayer1ScoreTextCurrent = new ChangeableText(160, 1600, this.mFont, "0", 50);
               this.mPlayer2ScoreTextCurrent = new ChangeableText(900, 540, this.mFont, "0", 50);
               this.mPlayer3ScoreTextCurrent = new ChangeableText(400, 170, this.mFont, "0", 50);
               this.mPlayer4ScoreTextCurrent = new ChangeableText(30, 540, this.mFont, "0", 50);
               // This step must run after mFont is created, because the font manager loads the
               // Font object that uses this texture.
               this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
               this.mEngine.getFontManager().loadFont(this.mFont);
       }

}
