/*
 * Runs a portrait orc-shooting game on AndEngine, with an ad banner laid over the render surface.
 * The engine calls onCreateEngineOptions, onCreateEngine, onCreateResources, onCreateScene and
 * onPopulateScene in turn. From then on an update handler calls SceneLoop once per frame.
 * SceneLoop shows the logo, plays the startup sound, and at frame 90 builds the sprite pools and
 * menu in GameLoad. The play button calls StartNewGame, which switches GAME_SCREEN so each frame
 * runs GameLoop: it spawns orcs on a timer, levels up by kills, tracks the front knight and shakes
 * the map, while taps on the map call ShootAtOrc. Shared game state lives in public statics
 * (scene, sprite arrays, counters, flags), reachable without an activity reference.
 */
package com.zenbevel.orcshoot;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/**
 * Also serves as the accelerometer listener and the scene touch listener. Both are registered in
 * onCreateScene.
 */
public class MainActivity extends LayoutGameActivity implements SensorEventListener,IOnSceneTouchListener{

				/**
				 * The camera centre (440 / 2 = 220, 660 / 2 = 330). The logo, play button, title
				 * and map are positioned from it.
				 */
				public static float centerX = 220;
				public static float centerY = 330;
    			/**
    			 * Fixed camera size in world units. FillResolutionPolicy stretches this area to
    			 * the whole screen.
    			 */
    			public static final int CAMERA_WIDTH = 440;
    			public static final int CAMERA_HEIGHT = 660;
    			
    			/**
    			 * Cap passed to LimitedFPSEngine. Every frame-count threshold in this class is
    			 * measured in these updates, so hidelogoafterframes = 90 is about three seconds at
    			 * the cap.
    			 */
    			public final int MaxGameFPS = 30;
    			/**
    			 * Static, so one Scene is created per class load and reused by every activity
    			 * instance in the process. Everything attaches to and detaches from this object.
    			 */
    			static Scene scene = new Scene();
    			
    			// AndEngine
    			Camera mCamera;
    			
    			/**
    			 * Pool sizes. Every loop runs i < MaxOrcs or i < MaxArmy, so the extra last slot
    			 * of each array is never filled. ArmyCount is the number of knights per group in
    			 * ReviveArmy.
    			 */
    			public static int MaxOrcs = 40;
    			public static int MaxArmy = 20;
    			public static int ArmyCount = 5;
    			
    			/**
    			 * Sprite pools, created once in GameLoad. Orcs are revived and killed in place
    			 * instead of being allocated per spawn.
    			 */
    			public static EnemyAnimated[] OrcAnimationSprites = new EnemyAnimated[MaxOrcs+1];
    			public static ArmyAnimated[] KnightAnimationSprites = new ArmyAnimated[MaxArmy+1];
    			
    			// Sprites
    		    public BitmapTextureAtlas MapTexture;
    		    public ITextureRegion MapTextureRegion;
    		    public static ButtonSprite mapSprite;
    		    public float MapSpriteX;
    		    public float MapSpriteY;
    		    
    		    private ITextureRegion mFaceTextureRegion;
    		    public Sprite logosprite;
    			
    		    /**
    		     * Status line. It stays null until SetupText runs in onCreateScene, and
    		     * UpdateTextInfo and SingleMobPassed write to it.
    		     */
    		    public static Text InfoText = null;
    		    public static int MobsKilled = 0;
    		    /**
    		     * When MobsPassed reaches MaxMobsPassed (20), SingleMobPassed ends the game.
    		     */
    		    public static int MobsPassed = 0;
    		    public static int MaxMobsPassed = 20;
    		    public static boolean ISGAMEOVER = false;
    		    /**
    		     * Set by SceneLoop once GameLoad has run and again by StartNewGame.
    		     * SingleMobPassed clears it. It gates GameLoop, MapShaker in menu mode, and the
    		     * sensor and touch callbacks.
    		     */
    		    public static boolean ISLOADED = false; 
    		    public static int SCREEN_MENU = 0; 
    		    public static int SCREEN_PLAYING = 1; 
    		    /**
    		     * Holds SCREEN_MENU or SCREEN_PLAYING. The map only shoots while playing, and the
    		     * play button only starts a game while on the menu.
    		     */
    		    public static int GAME_SCREEN = SCREEN_MENU; 
    		    public int CurrentLevel = 1;
    		    /**
    		     * Damage each orc under a tap receives in ShootAtOrc.
    		     */
    		    public static int ShootingDamage = 100;
    		    /**
    		     * Whether the playing layout (map touch area, bottom panel, text) has been swapped
    		     * in. SingleMobPassed resets it, so the next StartNewGame swaps the layout again.
    		     */
    		    private static boolean startedonce = false;
    		    
    		    /**
    		     * Limits DisplayShareButton to one chooser per activity instance.
    		     */
    		    public boolean sharedisplayed = false;
    			
    			   public Font mFont;
    			    private ITexture mTexture;
    			    public BitmapTextureAtlas playerTexture;
    			    public ITextureRegion playerTextureRegion;
    			    public Sprite EnvBlankTitle;
    			    public int MenuZIndexes = 5000;
    			    
    			    public BitmapTextureAtlas Env_BlankTitle_Texture;
    	    		public ITextureRegion Env_BlankTitle_TextureRegion;
    	    		
    	    		public BitmapTextureAtlas Env_BlankBottom_Texture;
    	    		public ITextureRegion Env_BlankBottom_TextureRegion;
    	    		public static ButtonSprite EnvBlankBottom;
    	    		/**
    	    		 * Bottom panel Y, 10 units past the 660 camera height. The status text sits at
    	    		 * 670 - 105 = 565, and map taps count only when their local Y is under 670 -
    	    		 * 120 = 550.
    	    		 */
    	    		public float BlankBottomY = 670;
    	    		
    	    		public BitmapTextureAtlas Env_PlayGame_Texture;
    	    		public ITextureRegion Env_PlayGame_TextureRegion;
    	    		public static ButtonSprite EnvPlayGameButton;
    	    		
    	    		private int TouchAreaSizeXXAddRem = 0;
    	    		private int TouchAreaSizeYYAddRem = 0;
    	    		
    	    		public int DamageTakers = 0;
    	    		/**
    	    		 * ShootAtOrc stops after DamageTakers exceeds this, so one tap can damage at
    	    		 * most 5 orcs.
    	    		 */
    	    		public int MaxDamageTakers = 4;
    	    		public boolean LoadedOnce = false;
    	    		/**
    	    		 * Spawn timer. StartNewGame restarts it, as does each spawn in GameLoop, and
    	    		 * its duration is compared with CounterMilliseconds.
    	    		 */
    	    		private myStream spawncounter = new myStream();
    	    		public long framecounterupdate1 = 0;
    	    		public boolean poswitch = false;
    	    		public float platformmovespeed = 4;
    	    		private SensorManager sensorManager;
    	    		/**
    	    		 * Frame on which SceneLoop calls GameLoad and replaces the logo with the menu.
    	    		 */
    	    		public int hidelogoafterframes = 90;
    	    		
    	    		public int FrameSpawnCounter = 0;
    	    		private int FrameCounterArmyPosY = 0;
    	    		private int MapShakePixelDecrement = 0;
    	    		
    	    		public static Sound sound_March1;
    	    		public static Sound sound_OrcDie;
    	    		
    	    		/**
    	    		 * Current shake amplitude. ShakeTheMap clamps x and y to 0..4, and MapShaker
    	    		 * decays them toward 0.
    	    		 */
    	    		public Point MapShakeDrawPos = new Point(0,0);
    	    		
    	    		/**
    	    		 * Smallest Y among living knights, or 1000 when none are alive. GameLoop
    	    		 * refreshes it every 11 frames.
    	    		 */
    	    		public static float FrontArmyPosYY = 1000;
    	    		
    	    		TimerHandler StartGameTimer;
    	    		
    	    		////sounds
    	    		Rectangle tavan3;
    	    		Rectangle tavan2;
    	    		Sound sound_Shoot1;
    	    		Music music_MenuLoop;
    	    		Music music_GameLoop;
    	    		Music sound_Logo;
    	    		
    	    		
    	    		/**
    	    		 * Flipped on each decay step of MapShaker, so the map jumps between the two
    	    		 * sides of its rest offset.
    	    		 */
    	    		public boolean ShakeSwitch = false;
    	    		private int frameSlower = 0;
    	    		private int accellerometerSpeedX;
    	    		private int accellerometerSpeedY;
    	    		/**
    	    		 * Horizontal offset applied to the map and the title on every MapShaker call.
    	    		 * At rest it is -40.
    	    		 */
    	    		public static int xxLocalShake = 0;
    	    		private int yyLocalShake=0;
    	    		private int ShakeframeCounter = 0;
    	    		/**
    	    		 * ShakeframeCounter must exceed this, so MapShaker decays the shake every
    	    		 * second frame.
    	    		 */
    	    		private int ShakeCheckPerFr = 1;
    	    		/**
    	    		 * Base X of the title, set in GameLoad to centerX + 40 = 260. With the -40
    	    		 * rest offset the title sits at 220.
    	    		 */
    	    		private float EnvBlankTitleXX = 0;
    	    		/**
    	    		 * Shake kick in pixels added by ShakeTheMap. Because it is below 6 and the
    	    		 * clamp is 4, each shot leaves x at 4.
    	    		 */
    	    		private int MapShakePixelsXX =4;
    	    		private int MapShakePixelsYY =0;
    	    		private boolean isadshown = false;
    	    		/**
    	    		 * Spawn interval compared with spawncounter. LevelUpdater overwrites this
    	    		 * starting value when a game starts.
    	    		 */
    	    		private int CounterMilliseconds = 1800;
    	    		private int newmobid = 0;

	/**
	 * Statics persist across activity instances in the same process, so the load, start and screen
	 * flags are reset here before the engine is built. Music and sound are enabled so LoadSounds
	 * can use the engine's managers.
	 */
	@Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        
		System.out.println("@onCreateEngine");
    	ISLOADED = false;
        startedonce = false;
		System.gc();
		GAME_SCREEN = SCREEN_MENU;
		
		pEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON); //SETTINGS
		
		pEngineOptions.getAudioOptions().setNeedsMusic(true);
		pEngineOptions.getAudioOptions().setNeedsSound(true);
		
        return new LimitedFPSEngine(pEngineOptions, MaxGameFPS);
    }

    EngineOptions myengineopts = null;
    @Override
    public EngineOptions onCreateEngineOptions() {
    	System.out.println("@onCreateEngineOptions");
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        
        myengineopts = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.mCamera);
        myengineopts.setWakeLockOptions(WakeLockOptions.SCREEN_ON); //SETTINGS
        return myengineopts;
    }
    

    @Override
    public void onCreateResources(
            final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException { //LOAD PRELOADER GRAPHICS
        System.out.println("@onCreateResources");
    	
    	LoadGraphics();
    	LoadSounds();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }


    /**
     * Each atlas is sized to hold exactly one image placed at 0,0. An IOException is logged and
     * ends the method, so any atlas after the failing one is left unloaded.
     */
    private void LoadGraphics()
    {
	       try {
	            ///////////////////////////////////////////////////////////////////////MY LOGO
	        	mTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
	                       public InputStream open() throws IOException {
	                               return getAssets().open("mylogo.png");           
	                       }
	               }); 
	        	mTexture.load();           
	        	this.mFaceTextureRegion = TextureRegionFactory.extractFromTexture(this.mTexture);
	        	///////////////////////////////////////////////////////////////////////MY LOGO
	        	
	        	///////////////////////////////////////////////////////////////////////MAP
	        	this.MapTexture = new BitmapTextureAtlas(this.getTextureManager(), 546, 676);
	               this.MapTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.MapTexture, this, "images/maps/map0.jpg", 0, 0);
	               this.MapTexture.load();
	        	///////////////////////////////////////////////////////////////////////MAP
	               
	               ///////////////////////////////////////////////////////////////////////BLANK TITLE IMAGE
	               Env_BlankTitle_Texture = new BitmapTextureAtlas(this.getTextureManager(), 568, 82);
	               Env_BlankTitle_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Env_BlankTitle_Texture, this, "images/game/blanktitle.png", 0, 0);
	               Env_BlankTitle_Texture.load();
	               ///////////////////////////////////////////////////////////////////////BLANK TITLE IMAGE
	               
	               
	               ///////////////////////////////////////////////////////////////////////BLANK BOTTOM IMAGE(CONTAINS TEXT DRAWN LATER)
	               Env_BlankBottom_Texture = new BitmapTextureAtlas(this.getTextureManager(), 500, 270);
	               Env_BlankBottom_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Env_BlankBottom_Texture, this, "images/game/blankbottom.png", 0, 0);
	               Env_BlankBottom_Texture.load();
	               ///////////////////////////////////////////////////////////////////////BLANK BOTTOM IMAGE(CONTAINS TEXT DRAWN LATER)               
	               
	               
	               ///////////////////////////////////////////////////////////////////////PLAY GAME BUTTON IMAGE
	               Env_PlayGame_Texture = new BitmapTextureAtlas(this.getTextureManager(), 192,48);
	               Env_PlayGame_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Env_PlayGame_Texture, this, "images/game/playgame.png", 0, 0);
	               Env_PlayGame_Texture.load();
	               ///////////////////////////////////////////////////////////////////////PLAY GAME BUTTON IMAGE
	               
	               
	       } catch (final IOException e) { 
	               Debug.e(e);
	               System.out.println("ERROR:"+e.getMessage());
	       }
    }

    /**
     * Loads a TexturePacker sheet from assets (for example "images/players/orc/" with "orc.xml")
     * and turns it into one tiled region. It copies the frames by ID from 0 to n-1, so a tile
     * index equals its packer ID.
     */
    public TiledTextureRegion getTiledTextureFromPack(String gpath, String name) {
       

		TexturePackTextureRegionLibrary packer = null;
		TexturePack spritesheetTexturePack = null;
			try {
				spritesheetTexturePack = new TexturePackLoader(getTextureManager(), gpath).loadFromAsset(this.getAssets(),name+".xml");
				spritesheetTexturePack.loadTexture();
				packer = spritesheetTexturePack.getTexturePackTextureRegionLibrary();
				} catch (TexturePackParseException e) {
					Debug.e(e);
					}
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[packer.getIDMapping().size()];
			for (int i = 0; i < packer.getIDMapping().size(); i++) {
				regions[i] = packer.get(i);
				}	
			return new TiledTextureRegion(spritesheetTexturePack.getTexture(), regions);
        }
    
    
    /**
     * Effects are created as Sound and loops as Music, each resolved under the "sound/" asset
     * folder. This relies on the audio options enabled in onCreateEngine. Failures are only
     * printed, leaving the affected field null.
     */
    public void LoadSounds()
    {
    	try
        {
            SoundFactory.setAssetBasePath("sound/");
            
            
            this.sound_Shoot1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this.getApplicationContext(), "tankshoot1_old1.mp3");
            this.sound_OrcDie = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this.getApplicationContext(), "orcdie.mp3");
            this.sound_March1 = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this.getApplicationContext(), "march1.mp3");
            
            MusicFactory.setAssetBasePath("sound/");
            this.sound_Logo = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this.getApplicationContext(), "startup.mp3");
            this.music_MenuLoop = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this.getApplicationContext(), "fluxymenu.ogg");
            this.music_GameLoop  = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this.getApplicationContext(), "fluxyslow.ogg");
            
        }
        
		catch (final IllegalArgumentException e)
        {
          e.printStackTrace();
        } catch (final IllegalStateException e) {
          e.printStackTrace();
        } catch (IOException e) {
  		                 e.printStackTrace();
  		         }
    }

    
    /**
     * Counts one orc that got past the defenders; the 20th miss ends the game. Both pools are
     * killed first. Then the flags are cleared and the menu returns: map touch is unregistered,
     * the panel and text are removed, and the play button is reattached at scale 1.3.
     */
    public static void SingleMobPassed()
    {
    	if (!ISGAMEOVER)
		{
		    MobsPassed++;
			   if (MobsPassed>=MaxMobsPassed )
			   {
				   if (!ISGAMEOVER)
				   {
					   ISGAMEOVER = true;
					   KillAllMobs(true);
					   KillAllArmies(true);
					   EnvPlayGameButton.setScale(1.3f);
					   // Clearing ISLOADED stops GameLoop and menu-mode shaking until StartNewGame
					   // sets it again. GameLoad is not repeated, because initframecounter has
					   // already passed 90.
					   ISLOADED = false;
					   InfoText.setText("GAMEOVER!!!");
					   startedonce = false;
					   System.gc();
					   GAME_SCREEN = SCREEN_MENU;
					   scene.unregisterTouchArea(mapSprite);
		    		   scene.detachChild(EnvBlankBottom);
		    		   scene.detachChild(InfoText);
		    		   scene.attachChild(EnvPlayGameButton); 
		    		   scene.registerTouchArea(EnvPlayGameButton);
				   }
				   
			   }
		}

    }
    
    /**
     * Opens the system share chooser with a plain-text ACTION_SEND intent, at most once per
     * activity instance.
     */
    public void DisplayShareButton()
    {
    	if (!sharedisplayed)
    	{
    		sharedisplayed = true;
	    	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
	        shareIntent.setType("text/plain");
	  
	        // Add data to the intent, the receiving app will decide
	        // what to do with it.
	        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.zenbevel.orcshoot");
	  
	        startActivity(Intent.createChooser(shareIntent, "Share..."));
    	}
    }
    	
    
    /**
     * Sends 10000 damage with the flag set to every pooled orc, index 0 to 39.
     */
    public static void KillAllMobs(boolean isgameover)
    {
    	 for(int i=0; i < MaxOrcs; i++) {
    		 OrcAnimationSprites[i].TakeDamage(10000, true);
		 }
    	 
    }
    
    /**
     * Example output: "Level:[3] Kills:[25] Missed:[4/20]". After a game over it shows GAMEOVER
     * instead.
     */
    public void UpdateTextInfo()
    {
    	if (ISGAMEOVER)
    	{
 		   InfoText.setText("GAMEOVER!!!");
 	    }else{
 	    	InfoText.setText("Level:["+ CurrentLevel+"] Kills:["+ MobsKilled +"] Missed:["+ MobsPassed + "/"+MaxMobsPassed+"]");
 	    }
    }
    
    
    /**
     * The font is baked into a 480x128 atlas at size 22. The Text is created with a long character
     * set because an AndEngine Text can only hold as many characters as its initial string. It
     * starts hidden, and StartNewGame shows it.
     */
    public void SetupText()
    {
    
    	FontFactory.setAssetBasePath("fonts/");
        mFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 480, 128, TextureOptions.BILINEAR, this.getAssets(), "arial.ttf", 22f,true, -1);
        mFont.load();
        
        InfoText = new Text(CAMERA_WIDTH/2, BlankBottomY-105, mFont, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890,;';'<>_-=+!@-#$%^&*()[]abcdefghijklmnopqrstuvwxyz.+-*/^!?><{}`~!ALLCHARS", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        UpdateTextInfo();
         
        InfoText.setVisible(false);
        scene.attachChild(InfoText);
        
        // Z 5010 sits above the bottom panel's 5000. The order only applies after
        // scene.sortChildren, which GameLoop calls.
        InfoText.setZIndex(MenuZIndexes+10);
 
    }
    
    
    /**
     * Plays the startup jingle on frame 3. Any exception, including a null track from a failed
     * LoadSounds, is printed and ignored.
     */
    public void PlayInitialSound()
    {
    	try {
    		this.sound_Logo.play();
        } 
        catch (Exception exc) {
             System.out.println(exc.toString());
        }	
    }
    
    /**
     * Stops the menu loop if it is running, then loops the game track at 30% volume.
     */
    public void PlayGameMusic()
    {
    	try {
    		if (this.music_MenuLoop.isPlaying())
    		{
    			music_MenuLoop.stop();
    		}
        	this.music_GameLoop.setLooping(true);
        	this.music_GameLoop.setVolume(0.3f);
        	this.music_GameLoop.play();
    	} 	
    	catch (Exception exc) 
    	{
    		System.out.println(exc.toString());
    	}
    }
    
    /**
     * Mirror of PlayGameMusic: stops the game track, then loops the menu track at default volume.
     */
    public void PlayMenuLoop()
    {
    	try {
    		
    		if (music_GameLoop.isPlaying())
    		{
    			music_GameLoop.stop();
    		}
        	this.music_MenuLoop.setLooping(true);        	
        	this.music_MenuLoop.play();
    	} 	
    	catch (Exception exc) 
    	{
    		System.out.println(exc.toString());
    	}
    }
    
    
    /**
     * Builds only the loading state here: background, centred logo, accelerometer at game rate and
     * the hidden status text. The pools and menu come later from GameLoad, called by SceneLoop.
     */
    @Override
    public void onCreateScene(
            final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
    	
        System.out.println("@onCreateScene");
        
        scene.setBackground(new Background(0.4804f, 0.4274f, 0.4804f));
      
        this.logosprite = new Sprite(centerX,centerY,this.mFaceTextureRegion,this.getVertexBufferObjectManager());
        scene.attachChild(this.logosprite);
        
        
        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
        scene.setOnSceneTouchListener(this);
        

        SetupText();
        
        pOnCreateSceneCallback.onCreateSceneFinished(scene);
    }
    
    /**
     * The first call builds both sprite pools from their texture packs, each sprite hidden, with
     * orcs numbered by MobIndex. Every call creates a new map sprite and play button, starts the
     * menu music and replaces the logo with the menu.
     */
    public void GameLoad()
    {

    	TiledTextureRegion OrcAnimationTiles = null;
    	if (!this.LoadedOnce)
    	{
	    	 OrcAnimationTiles = 	this.getTiledTextureFromPack("images/players/orc/","orc");
	    	TiledTextureRegion KnightAnimationTiles =this.getTiledTextureFromPack("images/players/knight/","knight");

	    	    for (int i=0;i<MaxOrcs;i++)
	    	    {
	    	    OrcAnimationSprites[i] = new EnemyAnimated(0.0f,0.0f,OrcAnimationTiles,this.getVertexBufferObjectManager());
    	    	OrcAnimationSprites[i].MobIndex = i;
	    	    OrcAnimationSprites[i].setVisible(false);
	    	    	
	    	    }
	    	    for (int i=0;i<MaxArmy;i++)
	    	    {
	    	    	KnightAnimationSprites[i] = new ArmyAnimated(0.0f,0.0f,KnightAnimationTiles,this.getVertexBufferObjectManager(),i);
	    	    	KnightAnimationSprites[i].setVisible(false);
	    	    }
	    	    
    	}

    	
    	// The map sits at (250, 320). MapShaker moves it relative to this X.
    	MapSpriteX = centerX+30;
    	MapSpriteY = centerY-10;
    	// While playing, an action-down with local Y under 550 fires a shot. The base handler
    	// still runs for every event. The map becomes a touch area only when StartNewGame
    	// registers it.
    	mapSprite = new ButtonSprite(MapSpriteX,MapSpriteY,this.MapTextureRegion,this.mEngine.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            synchronized(this){
            	if (GAME_SCREEN == SCREEN_PLAYING)
            	{
		            	if (pTouchEvent.isActionDown()) {
		            		if (pTouchAreaLocalY<(BlankBottomY-120))
		            		{
		            			ShootAtOrc(pTouchAreaLocalX,pTouchAreaLocalY);
		            		}
		            	} else if (pTouchEvent.isActionUp()) {
		                } 
            		}
                    return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }}
        };
        
        /////////////////////////////////////////////////PLAY GAME BUTTON
        EnvPlayGameButton = new ButtonSprite(centerX,centerY,this.Env_PlayGame_TextureRegion,this.mEngine.getVertexBufferObjectManager()) {
        @Override
        public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        synchronized(this){
            if (pTouchEvent.isActionDown()) {
                System.out.println("BUTTON DOWN 1");
                EnvPlayGameButton.setScale(2f);
            } else if (GAME_SCREEN==SCREEN_MENU){ 
            	if ( (pTouchEvent.isActionUp()) || (pTouchEvent.isActionMove()) ){
            	System.out.println("BUTTON UP 1");
		           StartNewGame();
            }
         } 
                return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }}
};

PlayMenuLoop();
	

scene.detachChild(this.logosprite);

        // The title is at (220, 430) and the bottom panel at (220, 670). The panel is slightly
        // transparent and stacked at z 5000 under the text.
        EnvBlankTitle = new Sprite(centerX,centerY+100,this.Env_BlankTitle_TextureRegion,this.mEngine.getVertexBufferObjectManager());
        EnvBlankBottom = new ButtonSprite(centerX,BlankBottomY,this.Env_BlankBottom_TextureRegion,this.mEngine.getVertexBufferObjectManager());
        EnvBlankBottom.setAlpha(0.92f);
        EnvBlankBottom.setZIndex(MenuZIndexes);
        
        this.EnvBlankTitleXX = centerX+40;
        
        // 1.3 is the button's resting scale. SingleMobPassed restores it after a press has grown
        // it to 2.
        EnvPlayGameButton.setScale(1.3f);
        EnvBlankTitle.setScale(0.8f);
        
        // The map is attached first so the menu pieces draw over it.
        scene.attachChild(mapSprite);
        scene.attachChild(EnvBlankTitle);
        scene.attachChild(EnvPlayGameButton);
        scene.registerTouchArea(EnvPlayGameButton); 
        
        // The pools are attached once, after the map, so orcs and knights draw above it. They stay
        // attached across game overs and are only hidden or revived.
        if (!this.LoadedOnce)
    	{
        	this.LoadedOnce = true;
	        for (int i=0;i<MaxOrcs;i++)
		    {
	        	scene.attachChild(OrcAnimationSprites[i]);
		    }
	        for (int i=0;i<MaxArmy;i++)
		    {
	        	scene.attachChild(KnightAnimationSprites[i]);
		    }

    	}
    
    }
    
    /**
     * Plays the shot sound and kicks the shake, then damages each orc with health above 1 whose
     * box contains the tap. The box is strictly getX..getX+width across and
     * getY-height/3..getY+height/1.5 down. For an orc at (100, 200) of size 60x90, taps with x in
     * (100, 160) and y in (170, 260) hit. Orcs are checked by index, so lower slots are hit first,
     * up to 5.
     */
    public void ShootAtOrc(float gTouchAreaLocalX, float gTouchAreaLocalY)
    {
    	DamageTakers = 0;
    	this.sound_Shoot1.play();
    	ShakeTheMap();

    	    for(int i=0; i < MaxOrcs; i++) {
    	    	
	    	    if (OrcAnimationSprites[i].CurrentHealth>1){ //IF MOB HAS HP >1
	    	    		//WORKING HIT DAMAGE AREA
				        TouchAreaSizeXXAddRem = 28;
				        TouchAreaSizeYYAddRem = -64;
				        if ( gTouchAreaLocalX > (OrcAnimationSprites[i].getX()) && (gTouchAreaLocalX < (OrcAnimationSprites[i].getX() + OrcAnimationSprites[i].getWidth()) )  ) 
				    	{
				    		if((gTouchAreaLocalY > (OrcAnimationSprites[i].getY()-(OrcAnimationSprites[i].getHeight()/3)) ) && gTouchAreaLocalY < (OrcAnimationSprites[i].getY()+(OrcAnimationSprites[i].getHeight()/1.5)) )
				    		{
				    			OrcAnimationSprites[i].TakeDamage(ShootingDamage,false);
				    			DamageTakers++;
				    			if(DamageTakers>MaxDamageTakers)
				    			{
				    				break;
				    			}
				    			
				    		}
				    	}
	    	    }
    	    }
    	
    }
    
    
    /**
     * Resets the kill and miss counters and the timer, and LevelUpdater sets level 1 with a 1400
     * ms interval. The menu is swapped for the playing layout only when startedonce is false, and
     * knight group 1 (slots 0 to 4) is revived. GAME_SCREEN is set last, so map taps only shoot
     * once setup is done.
     */
    public void StartNewGame()
    {
   	    this.spawncounter.restart();
    	
    	System.out.println("Start Gameplay!!!");
    	// A new game starts from a clean count, also after a game over.
    	ISGAMEOVER = false;
    	MobsPassed = 0;
    	MobsKilled = 0;
    	ISLOADED = true;
    	LevelUpdater();
    	if (!startedonce)
		{
		   startedonce = true;
		   
		   // The button is unregistered before the map is registered, so only one of them is
		   // touchable at a time. The text is detached and reattached after the panel so it is
		   // added above it.
		   scene.unregisterTouchArea(EnvPlayGameButton);
		   scene.detachChild(EnvPlayGameButton);
		   scene.detachChild(InfoText);
		   scene.registerTouchArea(mapSprite);
		   scene.attachChild(EnvBlankBottom);
		   scene.attachChild(InfoText);
		}
    	
    	this.ReviveArmy(1);
    	InfoText.setVisible(true);
    	this.PlayGameMusic();
    	GAME_SCREEN = SCREEN_PLAYING;

    
    }
    
    
    /**
     * When the game is loaded, Back tears down resources and ends the process. Otherwise Back
     * falls through to the volume cases and, like every other key, goes to the superclass.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    	boolean keyhandleback = false; 
    	switch(pKeyCode){

            case KeyEvent.KEYCODE_BACK:

                    if(isGameLoaded())
                    {
                            
                            try {
                                   super.onDestroyResources();
                           } catch (IOException e) {
                                   e.printStackTrace();
                           }
                            System.gc();
                            super.onDestroy();
                            System.exit(0);
                            
                    }
            case KeyEvent.KEYCODE_VOLUME_UP:

            case KeyEvent.KEYCODE_VOLUME_DOWN:
    
            	keyhandleback = super.onKeyDown(pKeyCode, pEvent);
            	break;
            
            default:
            	keyhandleback = super.onKeyDown(pKeyCode, pEvent);
	            break;
    	}
      return keyhandleback;

     }

    @Override
    protected synchronized void onPause() {
            super.onPause();
         if (isGameLoaded()) { this.sensorManager.unregisterListener(this); }
    }



    @Override
    protected synchronized void onResume() {
       super.onResume();
       System.gc();
       if (isGameLoaded()) { this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME); }

    }
    
    /**
     * Runs once per engine update. Before play it counts frames: frame 3 plays the jingle, and
     * frame 90 loads the menu if not yet loaded. Once loaded on the menu, MapShaker keeps the
     * title and map at their shake offset. The FPS tick runs on every call.
     */
    public void SceneLoop()
    {

    	if ((ISLOADED) && (GAME_SCREEN == SCREEN_PLAYING))
    	{
    		GameLoop();
    	}else{
    		
    		this.initframecounter++;
    		if ((this.initframecounter==hidelogoafterframes) && (!ISLOADED))
    		{
    			this.GameLoad();
    			ISLOADED = true;
    		}else if (this.initframecounter==3)
    		{
    			PlayInitialSound();
    		}

            if (ISLOADED)
            {
            	MapShaker();
            }
    	}
    	
    	tickfpscount();
    }
    
    /**
     * framecounterupdate1 cycles through 0 to 30.
     */
    public void GameLoop()
    {
    	
    	framecounterupdate1++;
    	if (framecounterupdate1>30)
    	{
    		framecounterupdate1 = 0;
    	}
    	
    	/////////////////////////////////////////////////////////////////
    	//UPDATE EVERY 4 FRAMES
    	/////////////////////////////////////////////////////////////////////
    	if (FrameSpawnCounter>2){
    		
    			scene.sortChildren();
    		
    			if (spawncounter.getDuration()>CounterMilliseconds)
    	    	{
	    			// Type range by level: below level 10 types 1 to 2, below 20 types 1 to 3,
	    			// otherwise 0 to 3. Both ends are inclusive through GetRandomNumber.
	    			if ((CurrentLevel<10))  //SPAWN 2X TYPES OF ORCS
	        		{
	        			SpawnAMob(1,2);
	        		}else if (CurrentLevel<20)
	        		{
	        			SpawnAMob(1,3);
	        		}else{ //SPAWN 3X TYPES OF ORCS
	        			SpawnAMob(0,3);
	        		}
	    	    	
	    	    	spawncounter.restart();
    	    	}

    	    	FrameSpawnCounter = 0;
    	    	UpdateTextInfo();
    	    	
        	    // Called after the spawn check, so an interval change from new kills takes effect
        	    // on the next check.
        	    LevelUpdater();
	    }
    	FrameSpawnCounter++;
    	/////////////////////////////////////////////////////////////////////
    	//UPDATE EVERY 12 FRAMES
    	if (FrameCounterArmyPosY>10)
    	{
    		FrameCounterArmyPosY = 0;
    		FrontArmyPosYY = GetFrontArmyPositionYY(); //GET THE FIRST KNIGHT(ARMY) POSITION Y(NOT ORDERED)
    	}
    	FrameCounterArmyPosY++;
    	/////////////////////////////////////////////////////////////////////
    	
   //MAP SHAKER!!!
    	MapShaker();
    	
    }
    
    /**
     * Scans all knights with health above 1 and keeps the smallest Y. It returns the starting 1000
     * when none are alive.
     */
    public float GetFrontArmyPositionYY() //GET THE FIRST KNIGHT(ARMY) POSITION Y(NOT ORDERED)
    {
    	float FirstArmyYY = 1000;
    	for(int i=0; i < MaxArmy; i++) {
    		if (KnightAnimationSprites[i].CurrentHealth>1)
    		{
    			if (KnightAnimationSprites[i].getY()< FirstArmyYY ){ 
    				FirstArmyYY = KnightAnimationSprites[i].getY();
	    		}
			}
		}
    	return FirstArmyYY;
    }
    
    /**
     * Lane matching compares objPosXX to AtXX with exact float equality, then requires getY() <
     * AtYY + distance. With AtXX 150, AtYY 300 and distance 40, a living knight at lane 150 with Y
     * 320 matches and one with Y 345 does not. The lowest matching index wins.
     */
    public static int GetFirstKnightIndexFromPosXY(float AtXX, float AtYY, float distance) //GET THE INDEX OF THE FIRST LIVING KNIGHT(ARMY) IN RANGE, -1 IF NONE
    {
    	int KnightIndex = -1;
    	for(int i=0; i < MaxArmy; i++) {
    		if (KnightAnimationSprites[i].CurrentHealth>1)
    		{
    			if ((KnightAnimationSprites[i].objPosXX == AtXX ) && (KnightAnimationSprites[i].getY() < AtYY+distance) ){ 
    				KnightIndex = i;
    				break;
	    		}
			}
		}
    	return KnightIndex;
    }
    
    
    /**
     * Forwards to the knight's TakeDamage in the order (attacker mob index, damage, false).
     */
    public static void AttackArmyIndex(int mobindex, int dodamage,int armyindex)
    {
    	KnightAnimationSprites[armyindex].TakeDamage(mobindex, dodamage,false);
    }
	
    
 /**
  * Sends attacker -1 and 0 damage with the kill flag set to every pooled knight.
  */
 public static void KillAllArmies(boolean isgameover)
    {
    	 for(int i=0; i < MaxArmy; i++) {
    		 KnightAnimationSprites[i].TakeDamage(-1, 0, true);
		 }
    	 
    }
    
    
    /**
     * Group n covers slots (n-1)*5 to n*5-1. Group 1 is slots 0 to 4, and with 20 pooled knights
     * groups 1 to 4 fit.
     */
    public void ReviveArmy(int ArmyNumber)
    {
    	 int lastidx = ArmyNumber * ArmyCount;
    	 for(int i=lastidx - ArmyCount; i < (lastidx); i++) {
    		 KnightAnimationSprites[i].ReviveArmy(1);
		 }
    }
    
    
    /**
     * Decays the shake every second call and alternates its side. After ShakeTheMap leaves x = 4
     * and decrement 1, x steps 4, 3, 2, 1, 0 on successive decay steps, because decrement minus
     * decrement/2 stays 1. The map X is then 250 + (x - 40) or 250 - 40 - x depending on
     * ShakeSwitch, for example 214 and 206 at x = 4, settling at 210.
     */
    public void MapShaker()
	  {
    	this.ShakeframeCounter++;
		 if (this.ShakeframeCounter>this.ShakeCheckPerFr)
		  {
			  
			  if (ShakeSwitch){
				  ShakeSwitch = false;
			  }else{
				  ShakeSwitch = true;
			  }
			  
			  if (this.MapShakeDrawPos.x>0)
			  {

				   // Integer halving: 3 becomes 3 - 1 = 2 and 1 stays 1 - 0 = 1. The floor below
				   // keeps every step at least one pixel.
				   this.MapShakePixelDecrement -= this.MapShakePixelDecrement/2;
				   if (this.MapShakePixelDecrement<1){ this.MapShakePixelDecrement=1;}
				   
				   this.MapShakeDrawPos.x = this.MapShakeDrawPos.x - this.MapShakePixelDecrement; //GENERATE PIXELS REDUCE PER CHECKFRAME AMOUNT
				   if (this.MapShakeDrawPos.x<0) { this.MapShakeDrawPos.x = 0; }
				   if (this.MapShakeDrawPos.y>0)
				   {
					   // y shrinks by half the decrement, but by at least one. It stays 0 while
					   // MapShakePixelsYY is 0.
					   if ((this.MapShakePixelDecrement/2)<1)
					   {
						   this.MapShakeDrawPos.y = this.MapShakeDrawPos.y -1;
					   }else{
						   this.MapShakeDrawPos.y = this.MapShakeDrawPos.y - (this.MapShakePixelDecrement/2);
					   }
					   
				   }else{
					   this.MapShakeDrawPos.y = 0;
				   }

			  }else{
				  this.MapShakeDrawPos.x = 0;
			  }
			  
			  this.ShakeframeCounter = 0; //RESET TIMED FRAME COUNTER
		  }
		 
		 if (this.ShakeSwitch){
			 this.xxLocalShake = this.MapShakeDrawPos.x - 40;
			 this.yyLocalShake = this.MapShakeDrawPos.y - 40;
		 }else{
			 this.xxLocalShake = -40 - this.MapShakeDrawPos.x;
			 this.yyLocalShake = -40 - this.MapShakeDrawPos.y;
		 }
		 
		 EnvBlankTitle.setX(EnvBlankTitleXX+xxLocalShake);
		 mapSprite.setX(MapSpriteX+xxLocalShake);
		 
	  }

    /**
     * Kicks the shake on each shot. With MapShakePixelsXX = 4, x either grows by 4 or is set to 4,
     * and the clamp leaves it at 4 either way, so the decrement is 4 / 4 = 1. Resetting the
     * counter delays the first decay step by two frames.
     */
    public void ShakeTheMap()
    {
    
		  if ((this.MapShakePixelsXX<6) && (this.MapShakeDrawPos.x>0))
		  {
				        	   this.MapShakeDrawPos.x = this.MapShakeDrawPos.x+this.MapShakePixelsXX;
					        		   
					        	this.MapShakeDrawPos.y = this.MapShakeDrawPos.y+this.MapShakePixelsYY;

		  }else{
			        	
			        	   this.MapShakeDrawPos.x = this.MapShakePixelsXX;
			        		   
			        	this.MapShakeDrawPos.y = this.MapShakePixelsYY;
		  }
		               if (this.MapShakeDrawPos.x>4){this.MapShakeDrawPos.x = 4;}
		               if (this.MapShakeDrawPos.y>4){this.MapShakeDrawPos.y = 4;}
		               
		               this.MapShakePixelDecrement = this.MapShakeDrawPos.x/4;
    	
    		 this.ShakeframeCounter = 0; //RESET THE TIMED FRAMECOUNTER

    	
    }
    
    /**
     * Maps kills to a level and spawn interval through fixed bands. For example, 25 kills gives
     * level 3 with 1100 ms, and 150 gives level 9 with 750 ms. At 10000 kills or more no band
     * matches, and the values set by the last matching band stay.
     */
    public void LevelUpdater()
    {
    	
    	
    	if (MobsKilled<10)
    	{
    		
    		CurrentLevel = 1;
    		CounterMilliseconds = 1400;
    	}else if (MobsKilled<20)
    	{

    		CurrentLevel = 2;
    		CounterMilliseconds = 1200;
    	}else if (MobsKilled<30)
    	{

    		CurrentLevel = 3;
    		CounterMilliseconds = 1100;
    	}else if (MobsKilled<40)
    	{
    		
    		CurrentLevel = 4;
    		CounterMilliseconds = 1000;
    	}else if (MobsKilled<50)
    	{
    		
    		CurrentLevel = 5;
    		CounterMilliseconds = 950;
    	}else if (MobsKilled<60)
    	{
    		
    		CurrentLevel = 6;
    		CounterMilliseconds = 900;
    	}else if (MobsKilled<80)
    	{
    		
    		CurrentLevel = 7;
    		CounterMilliseconds = 850;
    	}else if (MobsKilled<110)
    	{
    		
    		CurrentLevel = 8;
    		CounterMilliseconds = 800;
    	}else if (MobsKilled<160)
    	{
    		
    		CurrentLevel = 9;
    		CounterMilliseconds = 750;
    	}else if (MobsKilled<220)
    	{
    		
    		CurrentLevel = 10;
    		CounterMilliseconds = 700;
    	}else if (MobsKilled<260)
    	{
    		
    		CurrentLevel = 11;
    		CounterMilliseconds = 650;
    	}else if (MobsKilled<300)
    	{

    		CurrentLevel = 12;
    		CounterMilliseconds = 600;
    	}else if (MobsKilled<370)
    	{
    		
    		CurrentLevel = 13;
    		CounterMilliseconds = 550;
    	}else if (MobsKilled<470)
    	{
    		
    		CurrentLevel = 14;
    		CounterMilliseconds = 500;
    	}else if (MobsKilled<600)
    	{
    		
    		CurrentLevel = 15;
    		CounterMilliseconds = 450;
    	}else if (MobsKilled<800)
    	{
    		
    		CurrentLevel = 16;
    		CounterMilliseconds = 400;
    	}else if (MobsKilled<1000)
    	{
    		
    		CurrentLevel = 17;
    		CounterMilliseconds = 350;
    	}else if (MobsKilled<1400)
    	{
    		
    		CurrentLevel = 18;
    		CounterMilliseconds = 300;
    	}else if (MobsKilled<1800)
    	{
    		
    		CurrentLevel = 19;
    		CounterMilliseconds = 280;
    	}else if (MobsKilled<2200)
    	{
    		
    		CurrentLevel = 20;
    		CounterMilliseconds = 240;
    	}else if (MobsKilled<2300)
    	{

    		CurrentLevel = 21;
    		CounterMilliseconds = 230;
    	}else if (MobsKilled<2400)
    	{

    		CurrentLevel = 22;
    		CounterMilliseconds = 220;
    	}else if (MobsKilled<2500)
    	{

    		CurrentLevel = 23;
    		CounterMilliseconds = 210;
    	}else if (MobsKilled<2600)
    	{

    		CurrentLevel = 24;
    		CounterMilliseconds = 200;
    	}else if (MobsKilled<2700)
    	{

    		CurrentLevel = 25;
    		CounterMilliseconds = 190;
    	}else if (MobsKilled<2800)
    	{

    		CurrentLevel = 26;
    		CounterMilliseconds = 180;
    	}else if (MobsKilled<2900)
    	{

    		CurrentLevel = 27;
    		CounterMilliseconds = 170;
    	}else if (MobsKilled<3000)
    	{
    		
    		CurrentLevel = 28;
    		CounterMilliseconds = 160;
    	}else if (MobsKilled<3500)
    	{
    		
    		CurrentLevel = 29;
    		CounterMilliseconds = 150;
    	}else if (MobsKilled<4000)
    	{
    		
    		CurrentLevel = 30;
    		CounterMilliseconds = 100;
    	}else if (MobsKilled<5000)
    	{
    		
    		CurrentLevel = 31;
    		CounterMilliseconds = 50;
    	}else if (MobsKilled<6000)
    	{
    		
    		CurrentLevel = 32;
    		CounterMilliseconds = 30;
    	}else if (MobsKilled<7000)
    	{
    		
    		CurrentLevel = 33;
    		CounterMilliseconds = 20;
    	}else if (MobsKilled<8000)
    	{
    		
    		CurrentLevel = 34;
    		CounterMilliseconds = 10;
    	}else if (MobsKilled<10000)
    	{
    		
    		CurrentLevel = 35;
    		CounterMilliseconds = 5;
    	}
    	
    	
    	if (MobsKilled>8) //AFTER MORE THAN 8 MOBS KILLED
    	{
	    	if (!isadshown)
	    	{
	    		isadshown = true;
	    	}	
    	}
    	
    }
    
    
    /**
     * Draws a new random type for each slot and revives the first orc whose ReviveMob accepts it,
     * then returns. If all 40 slots refuse, or the game is over, nothing spawns.
     */
    public void SpawnAMob(int minid, int maxid)
    {
    	if (!ISGAMEOVER)
    	{
	    	  for(int i=0; i < MaxOrcs; i++) {
	    	    	this.newmobid = GetRandomNumber(minid, maxid);
    	    		if( OrcAnimationSprites[i].ReviveMob(newmobid) )
    		    	{
    			    	return;
    		    	}
	    	 }
    	 }
    }
    
    //FPS MONITOR
    public int currentFPS = 0;
    public int FPS = 0;
    public long start = 0;
    /**
     * Frames counted since the scene loop began. SceneLoop compares it with 3 and with
     * hidelogoafterframes.
     */
    public long initframecounter = 0;
   
    /**
     * Counts calls and, once 1000 ms have passed since start, moves the count into FPS and starts
     * a new window. Because start begins at 0, the first call already closes a window, with FPS =
     * 1.
     */
    public void tickfpscount()
    {
    	currentFPS++;
    	
        // Loop to calculate the FPS
        if(System.currentTimeMillis() - start >= 1000) {
            // Set the FPS to the current FPS
        	FPS = currentFPS;
            // Reset the current FPS
        	currentFPS = 0;
            // Tick over, we need to set the start time again
        	start = System.currentTimeMillis();
        }
    	
    }
    
    ///GET A RANDOM NUMBER
    public static int GetRandomNumber(int min, int max)
    {
    	// Inclusive on both ends: (1, 3) gives nextInt(3) + 1, which is 1, 2 or 3. A new Random is
    	// made on each call.
    	Random r = new Random();
        return r.nextInt(max-min + 1) + min;
    }
  
    
    /**
     * Registers the per-frame handler that drives SceneLoop. It must be registered once only: each
     * extra registration would run the whole loop again every frame.
     */
    public void AddHandlers()
    {
    	
		scene.registerUpdateHandler(new IUpdateHandler() {
		        	@Override
		            public void onUpdate(float pSecondsElapsed) {
		        		SceneLoop();
		            }

					@Override
					public void reset() {
					}
		        });
    }
    /**
     * pScene is ignored. The static scene is the one handed to onCreateSceneFinished, and the
     * handler is added to it.
     */
    @Override
    public void onPopulateScene( Scene pScene,
            final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        System.out.println("@onPopulateScene");
        
        AddHandlers();

        	System.out.println("Children Count:"+scene.getChildCount());
        	
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
    
  //SLEEP X MILLISECONDS
	public void SleepMilliseconds(long mills)
	{
	  try {  Thread.sleep(mills,0); } catch (InterruptedException e) { e.printStackTrace(); }
	}
	
	
	   @Override
       public void onAccuracyChanged(Sensor sensor, int accuracy) {
       }



       /**
        * Stores axis 1 as the X speed and axis 0 as the Y speed, truncated to int. Readings are
        * ignored until the game has loaded.
        */
       @Override
       public void onSensorChanged(final SensorEvent event) {
               if (ISLOADED)
               {
	               synchronized (this) {
	            	      
	                       switch (event.sensor.getType()) {
		                       case Sensor.TYPE_ACCELEROMETER:
		                    	   this.accellerometerSpeedX = (int) event.values[1];
		                    	   this.accellerometerSpeedY = (int) event.values[0];
		                           break;
	                    default:
	                            break;
	
	                       }
	               }
               }
       }


	    /**
	     * Only logs touches once loaded and returns false, so the scene does not consume the
	     * event. Shooting is handled by the map's touch area instead.
	     */
	    @Override
	    public boolean onSceneTouchEvent(
	            final Scene pScene, final TouchEvent pSceneTouchEvent) {
            if (ISLOADED)
            {
	            	System.out.println("Touch");
            }
            return false;
	    }
	
	    
	    /**
	     * Builds the view tree in code instead of inflating getLayoutID. The render surface fills
	     * a full-screen FrameLayout, and the smart banner is added after it at top-right, so it
	     * draws on top of the game.
	     */
	    @Override
	    protected void onSetContentView() {
	            System.out.println("@onSetContentView");
	            
	            final FrameLayout frameLayout = new FrameLayout(this);
	            final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	            
	            adView = new AdView(this); //BANNER
	            this.adView.setAdUnitId(admobunitid);
	            adView.setAdSize(AdSize.SMART_BANNER);
	           
	            adView.loadAd(new AdRequest.Builder().build());
	            
	            adView.setBackgroundColor(Color.TRANSPARENT);
	            
	            this.adView.refreshDrawableState();
	            
	            FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
	            
	            this.mRenderSurfaceView = new RenderSurfaceView(this);
	            // The renderer must be set before the surface is added, so the engine draws into
	            // it from the start.
	            mRenderSurfaceView.setRenderer(mEngine, this);
	            final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());
	            frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams); //AndEngine Field
	          
	            frameLayout.addView(adView, adViewLayoutParams);
	            
	            this.setContentView(frameLayout, frameLayoutLayoutParams);
	    }
	    

	    /**
	     * Ad unit IDs. The banner created in onSetContentView uses admobunitid.
	     */
	    private String admobunitid = "ca-app-pub-0000000000000000/0000000000";
	    private String admobinterstid = "ca-app-pub-0000000000000000/1111111111";
	    //intersticial
	    public InterstitialAd myinterstitialAd=null;
	    //Banner
	    public AdView adView=null;
	   
	    
	    /**
	     * Required by LayoutGameActivity. Because onSetContentView is overridden without calling
	     * the base version, this layout and view ID are not inflated here.
	     */
	    @Override
	    protected int getLayoutID() {
	            return R.layout.game_layout;
	    }

	    @Override
	    protected int getRenderSurfaceViewID() {
	            return R.id.SurfaceViewId;
	    }


	
}
