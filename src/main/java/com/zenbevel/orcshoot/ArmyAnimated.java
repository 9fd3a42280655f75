/*
 * Pooled soldier sprite that moves toward smaller Y until MainActivity.centerY, then idles or
 * fights, and shows its health as an attached line. ReviveArmy reuses a hidden sprite with zero
 * health, and KillMob and MobPassed hide it and zero its health so it can be revived again.
 * TakeDamage records the orc to fight and applies incoming damage. On attack frame 9,
 * onManagedUpdate hurts that orc in MainActivity.OrcAnimationSprites. Health 1 marks dying: once
 * the dying frames end, the sprite fades out and is killed.
 */
package com.zenbevel.orcshoot;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ArmyAnimated extends AnimatedSprite {

	private static int ANIMATION_NONE = 0;
	private static int ANIMATION_RUNNING = 1;
	private static int ANIMATION_PAUSED = 2;
	private static int ANIMATION_DYING = 3;
	private static int ANIMATION_ATTACK = 4;
	

	
	/**
	 * AndEngine needs one duration (ms) per animated frame. Attack 0..12 is 13 frames and running
	 * 31..38 is 8. Pause 13..21 and dying 22..30 are 9 each.
	 */
	public static long[] gFrameDurrations_13_110 = GetLong(13, 110);
	public static long[] gFrameDurrations_8_110 =  GetLong(8, 110);
	public static long[] gFrameDurrations_13_90 =  GetLong(13, 90);
	public static long[] gFrameDurrations_8_90 =  GetLong(8, 90);
	public static long[] gFrameDurrations_9_100 =  GetLong(9, 100);
	public static long[] gFrameDurrations_9_110 =  GetLong(9, 110);
	public static long[] gFrameDurrations_13_60 =  GetLong(13, 60);
	public static long[] gFrameDurrations_8_60 =  GetLong(8, 60); 
	public static long[] gFrameDurrations_1_90 =  GetLong(1, 90);
	

	/**
	 * The line is first drawn 100 long at the sprite's position, but UpdateLinePosition resets
	 * both ends on every visible update.
	 */
	public ArmyAnimated(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int gObjIndex) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

		HealthLine = new Line(pX, pY, pX + 100, pY, pVertexBufferObjectManager);
		HealthLine.setColor(0.9f, 0.3f, 0.15f);
		ObjIndex = gObjIndex;
		attachChild(HealthLine);
		
	}
	

	@Override
    public void onManagedUpdate(float pSecondsElapsed) 
    {
		// Hidden or zero-health sprites skip all game logic, but super.onManagedUpdate below still
		// runs.
		if (isVisible() && CurrentHealth > 0) {
			// Tile 30 is the last frame of the non-looping dying range 22..30, so this branch
			// starts once the death animation has finished.
			if (CurrentHealth == 1 && getCurrentTileIndex() == 30) {
				
				if (getAlpha() > 0) {
					// Clamping to 0 lets the == 0 test below fire even when float steps miss 0
					// exactly; at 0.02 per update a fade from 1 takes about 50 updates.
					if ((getAlpha() - AlphaDecr) < 0) {
						setAlpha(0);
					} else {
						setAlpha(getAlpha() - AlphaDecr);
					}
					
					HealthLine.setAlpha(getAlpha());
					
					// The speed set by TakeDamage, for example -1.3, moves 0.05 toward 0 per
					// update, so it stops after about 26 updates.
					if (CurrentSpeed > 0) {
						CurrentSpeed -= 0.05f;
						if (CurrentSpeed < 0.1f) CurrentSpeed = 0;
					}
					if (CurrentSpeed < 0) {
						CurrentSpeed += 0.05f;
						if (CurrentSpeed > 0) CurrentSpeed = 0;
					}
					
					setY(getY() - CurrentSpeed);
					
				}
				if (getAlpha() == 0) {
					
					KillMob();
				}
				
			} else {
				
				
				if (getY() > MainActivity.centerY) {
					
					if (CurrentHealth > 1) {
						SetAnimationRunning();
						
						// The march sound plays only for the unit with ObjIndex 0, and only on the
						// update where tile 33 first appears, not on every update that shows it.
						if (getCurrentTileIndex() == 33 && PreviousTileIndex != getCurrentTileIndex() && ObjIndex == 0) {
						  	MainActivity.sound_March1.play();
						}
						
						// Tiles 33 and 37 move only HalfCurrentSpeed; after ReviveArmy that is
						// 2.5/1.4, about 1.79, instead of 2.5.
						if (getCurrentTileIndex() == 37 || getCurrentTileIndex() == 33) {
							setY(getY() - HalfCurrentSpeed);
							
						} else {
							setY(getY() - CurrentSpeed);
							
						}
						
					} else {
						//mob is dying...
						setY(getY() + (HalfCurrentSpeed * 1.2f));
					}
					// Larger Y gives a smaller Z-index: Y 660 gives 840 and Y 400 gives 1100.
					setZIndex(1500 - (int) getY());
					
				} else { 
					// At the stop line the unit idles, unless it is attacking or dying, because
					// those animations must not be replaced.
					if (CURRENT_ANIMATION != ANIMATION_ATTACK && CURRENT_ANIMATION != ANIMATION_DYING) {
						SetAnimationPaused();
					}
				}
			}
			
			// Attack effects run once per frame change, not on every update that repeats the same
			// tile.
			if (PreviousTileIndex != getCurrentTileIndex()) {
				if (MobIndexToAttack > -1) {
					// Tile 12 ends the attack loop, and a target with health below 2 is dying or
					// free, so the unit stops attacking.
					if (getCurrentTileIndex() == 12) {  //Attack frame
						if (MainActivity.OrcAnimationSprites[MobIndexToAttack].CurrentHealth < 2) {
							
							SetAnimationPaused(); //stop if enemy health < 2
						}
					  	
					} else {
						// Damage is dealt only on tile 9, so each pass of the 13-frame loop deals
						// damagetoinflict (40) once.
						if (getCurrentTileIndex() == 9) {  //here is the full attacking frame
							//register damage
							MainActivity.OrcAnimationSprites[MobIndexToAttack].TakeDamage(damagetoinflict, false);
						}
					}
				}

				
			}
			
			
				PreviousTileIndex = getCurrentTileIndex();
				// X is rebuilt from objPosXX on each update, so the shake offset never
				// accumulates.
				setX(objPosXX + MainActivity.xxLocalShake);
				
			UpdateLinePosition();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	


	
	
	public float MaxSpeed = 5;
	/**
	 * The initialisers give 5 and 2.5, but ReviveArmy and TakeDamage overwrite both speeds.
	 */
	public float CurrentSpeed = MaxSpeed;
	public float HalfCurrentSpeed = CurrentSpeed / 2;
	public int FramesBeforeRemovingCount = 100;
	public float AlphaDecr = 0.02f;
	/**
	 * This holds the tile seen on the previous update and is compared with the current tile so
	 * effects run only on frame changes.
	 */
	public int PreviousTileIndex = 0;
	private Line HealthLine = null;
	public int ObjIndex = 0;
	private int thisanimeid = 0;
	public int CURRENT_ANIMATION = ANIMATION_NONE;
	public float healthpercent = 100;
	int damagetotake = 0;
	int damagetoinflict = 40;
	/**
	 * This is an index into MainActivity.OrcAnimationSprites for the orc being fought, set by
	 * TakeDamage; -1 means none.
	 */
	int MobIndexToAttack = -1;
	
   
    public float MaxHealth = 100;
    /**
     * Zero health together with invisibility marks the sprite as free for ReviveArmy; 1 means
     * dying and above 1 means alive.
     */
    public float CurrentHealth = 0;
    public float objPosXX = 0;
    public float initPosXX = 90;
    public float initPosYY = 660;
    
	/**
	 * Each SetAnimation method restarts its frame range only when the state changes, so calling it
	 * every update does not rewind the animation.
	 */
	public void SetAnimationPaused() {
		if (CURRENT_ANIMATION != ANIMATION_PAUSED) {
			CURRENT_ANIMATION = ANIMATION_PAUSED;					  
			animate(gFrameDurrations_9_100, 13, 21, true);
		}
	}
	
	public void SetAnimationAttacking() {
		if (CURRENT_ANIMATION != ANIMATION_ATTACK) {
			CURRENT_ANIMATION = ANIMATION_ATTACK;
			animate(gFrameDurrations_13_110, 0, 12, true);
		}
	}
	
	public void SetAnimationRunning() {
		if (CURRENT_ANIMATION != ANIMATION_RUNNING) {
			CURRENT_ANIMATION = ANIMATION_RUNNING;
			animate(gFrameDurrations_8_110, 31, 38, true);
		}
	}

	public void SetAnimationDying() {
		if (CURRENT_ANIMATION != ANIMATION_DYING) {
			CURRENT_ANIMATION = ANIMATION_DYING;
			// Dying does not loop, so it stops on tile 30, which onManagedUpdate waits for before
			// fading.
			animate(gFrameDurrations_9_100, 22, 30, false);
		}
	}
	
	
	
	
    /**
     * Returns ar_count entries, each equal to fps; GetLong(3, 110) gives {110, 110, 110}. The
     * count must match the number of frames passed to animate.
     */
    public static long[] GetLong(int ar_count, int fps){
    	long[] retlong = new long[ar_count];
    	for (int i = 0; i < ar_count; i ++) { retlong[i] = fps; }
    	return retlong;
    };
    
    public boolean ReviveArmy(int ArmyType) {
    	// Only a free sprite is reused; otherwise the method returns false and changes nothing.
    	if (CurrentHealth == 0 && !isVisible()) {
    	MaxHealth = 100;
    	CurrentHealth = MaxHealth;
    	HealthLine.setColor(2, 0, 0);
        HealthLine.setScale(0.6f);
        HealthLine.setAlpha(1);
		setAlpha(1);
		// Units are spaced 70 apart by ObjIndex, so ObjIndex 2 starts at X 230, Y 660.
		setPosition(ObjIndex * 70 + initPosXX, initPosYY);
		CurrentSpeed = 2.5f;
       	HalfCurrentSpeed = (CurrentSpeed / 1.4f);
		setScale(0.94f);
       	MaxHealth = MaxHealth * 2;
    	CurrentHealth = MaxHealth;
    	SetAnimationRunning();
    	setVisible(true);
    	// objPosXX is read after setPosition, so later shake offsets are added to the spawn X.
    	objPosXX = getX();
    	return true;
    	} else
    	return false;
    }
    


    public void UpdateLinePosition () {
    	// The line's length equals the health percentage, so 150 of 200 gives 75; it sits 100
    	// below getSkewY in the sprite's local space.
    	healthpercent = (CurrentHealth / MaxHealth) * 100;
    	float pxtoadd = 0;
    	float pytoadd = 100;
    	HealthLine.setPosition(getSkewX()+pxtoadd , getSkewY() + pytoadd, getSkewX() + healthpercent + pxtoadd , getSkewY() + pytoadd);
    	HealthLine.setLineWidth(3);
    	HealthLine.setZIndex(getZIndex());
    }
    
    
    public void MobPassed() {
    	MainActivity.SingleMobPassed(); //remove live.
      	// Hiding the sprite and zeroing its health lets ReviveArmy reuse it.
      	setVisible(false);
      	CurrentHealth = 0;
      	
    	System.out.println("MOB PASS!");
    }

    public void KillMob() {
      	setVisible(false);
      	CurrentHealth = 0;
      	
    	System.out.println("MOB KILL!");
    }

    
    /**
     * mobindex names the orc to fight. A hit that leaves more than 1 health starts the attack
     * loop, and this check runs before the game-over override.
     */
    public void TakeDamage(int mobindex, int dodamage, boolean isgameover) {
    	damagetotake = dodamage;
    	MobIndexToAttack = mobindex;
    	
    	if (MobIndexToAttack > -1) {
    		if (CurrentHealth - damagetotake > 1) {
    			SetAnimationAttacking();
    		}
    	}
    	
    	if (isgameover) {
    		damagetotake = 10000;
    	}
    	if (CurrentHealth > 1) {
    		// A hit that takes health below 1 sets it to 1 and starts dying, with speed -1.3, half
    		// speed -0.65 and a shift of 10 toward larger Y. Game over forces this path without
    		// the sound, and units at 1 or 0 ignore damage.
    		if (CurrentHealth - damagetotake < 1) {
    			if (!isgameover) MainActivity.sound_OrcDie.play();
    	    	CurrentSpeed = -1.3f;
    	       	HalfCurrentSpeed = (CurrentSpeed / 2); 
    	    	setY(getY() + 10); 
    	    	CurrentHealth = 1;
    	    	SetAnimationDying();
    		} else {
    			CurrentHealth = CurrentHealth - dodamage;	
    		}
    	}
    }
    
}
