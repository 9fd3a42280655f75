/*
 * Pooled orc sprite that moves toward larger Y, fights army units it finds nearby, and is counted
 * as passed once Y reaches 710. ReviveMob places a hidden sprite with zero health in a random
 * column and starts it running, and KillMob and MobPassed hide it again. While alive, it
 * periodically asks MainActivity for an army unit within Mob_Army_Distance. It then either moves
 * through mobMoveUp or plays the attack loop, striking through MainActivity.AttackArmyIndex on
 * frame 9. A lethal TakeDamage sets health to 1, which plays the dying frames and then fades the
 * sprite out.
 */
package com.zenbevel.orcshoot;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyAnimated extends AnimatedSprite {
	

	public EnemyAnimated(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

		HealthLine = new Line(pX, pY, pX + 100, pY, pVertexBufferObjectManager);
		HealthLine.setColor(0.9f, 0.3f, 0.15f);
		attachChild(HealthLine);
		
	}
	
	
	
	@Override
    public void onManagedUpdate(float pSecondsElapsed) 
    {
		if (isVisible()) {
			if (CurrentHealth > 0) {
				// Tile 33 is the last frame of the non-looping dying range 21..33.
				if (CurrentHealth == 1 && getCurrentTileIndex() == 33) {
					// Once alpha is at or below one step it is set straight to 0, so the == 0 test
					// fires; a fade from 1 takes about 50 updates.
					if (getAlpha() > AlphaDecr) {
						if ((getAlpha() - AlphaDecr) < 0) {
							setAlpha(0);
						} else {
							setAlpha(getAlpha() - AlphaDecr);
						}
						
						HealthLine.setAlpha(getAlpha());
						
						// The speed from TakeDamage (-1.2) rises 0.05 per update toward 0, and
						// because it is added to Y, the fading body drifts toward smaller Y.
						if (CurrentSpeed > 0) {
							CurrentSpeed -= 0.05f;
							if (CurrentSpeed < 0.2f) CurrentSpeed = 0;
						}
						if (CurrentSpeed < 0) {
							CurrentSpeed += 0.05f;
							if (CurrentSpeed > 0) CurrentSpeed = 0;
						}
						
						setY(getY() + CurrentSpeed);
						
					} else setAlpha(0);
					if (getAlpha() == 0) {
						
						KillMob();
					}
					
				} else {
					
					// A dying orc that has not yet reached tile 33 stays where it is.
					if (Current_Animation != AnimationType_Dying) {
						
						
						
						//check if there is Army unit in range:
						
						if (frameupdatecounter > 10) {
							
							// The lookup runs only when the counter passes 10, about every 11
							// updates, and the last index is reused between lookups.
							isAttackingArmyIndex = MainActivity.GetFirstKnightIndexFromPosXY(objPosXX, getY(), Mob_Army_Distance);
							frameupdatecounter = 0;
						}
						frameupdatecounter++;
						
						
						
						//out of range or no army unit found: keep moving
						if (getX() > 380 || isAttackingArmyIndex == -1) {
							// Orcs with X over 380, or with no unit in range, keep walking.
							mobMoveUp();
						} else {
							
							//check if above a certain hight:
							if (getY() < MainActivity.FrontArmyPosYY - 32) {
								// While still more than 32 short of MainActivity.FrontArmyPosYY,
								// the orc keeps walking.
								mobMoveUp();
							} else {
								// Damage is dealt only on the first update showing tile 9 of an
								// attack already running, so each 13-frame loop hits once for
								// damagetoinflict (10).
								if (Current_Animation == AnimationType_Attacking) {
									if (getCurrentTileIndex() == 9) {
										if (PreviousTileIndex != getCurrentTileIndex()) {
											MainActivity.AttackArmyIndex(MobIndex, damagetoinflict, isAttackingArmyIndex);
										}
									}
								}
								// This is a no-op while already attacking, so the loop is not
								// restarted on every update.
								SetAnimationAttacking(); //attack!
							}
								
								
								
							
							
						}
						
									
					}
					
					
					
				}
				
					// X is rebuilt from objPosXX, so the shake offset does not accumulate.
					setX(objPosXX + MainActivity.xxLocalShake);
				
				UpdateLinePosition();
			}
			
			// This is updated for any visible sprite, so frame-change checks compare against the
			// last update.
			PreviousTileIndex = getCurrentTileIndex();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Plays the run loop and adds speed to Y, and reaching Y 710 hands the sprite to MobPassed.
	 */
	private void mobMoveUp () {
		SetAnimationRunning();
		if (getY() < 710) {
			
			if (CurrentHealth > 1) {
				// Tiles 17 and 21 move only HalfCurrentSpeed; after ReviveMob that is 5/1.4, about
				// 3.57, instead of 5.
				if (getCurrentTileIndex() == 21 || getCurrentTileIndex() == 17) {
					setY(getY() + HalfCurrentSpeed);
					
				} else { setY(getY() + CurrentSpeed); }
				
			} else { 
				setY(getY() + (HalfCurrentSpeed * 1.2f));
				
			}
			// Z-index falls as Y grows, so Y 300 gives 1200.
			setZIndex(1500 - (int) getY());
			
		} else {
			
			MobPassed();
			
		}
	}

	
	
	public static int AnimationType_Running = 1;
	public static int AnimationType_Paused = 2;
	public static int AnimationType_Attacking = 3;
	public static int AnimationType_Dying = 4;
	public float MaxSpeed = 7;
	public float CurrentSpeed = 5;
	public float HalfCurrentSpeed = CurrentSpeed / 2;
	public int FramesBeforeRemovingCount = 100;
	public float AlphaDecr = 0.02f;
	/**
	 * This holds the army index from the last lookup, or -1 when none was found.
	 */
	public int isAttackingArmyIndex = -1;
	public int Mob_Army_Distance = 44;
	public int frameupdatecounter = 0;
	public int PreviousTileIndex = 0;
	/**
	 * It starts at 0, which matches no AnimationType value, so the first SetAnimation call always
	 * animates.
	 */
	public int Current_Animation = 0;
	public int MobIndex = 0;
	private Line HealthLine = null;
	private int thisanimeid = 0;
	public float healthpercent = 100;
	int damagetoinflict = 10;
	
   
    public float MaxHealth = 100;
    public float CurrentHealth = 0;
    public float objPosXX = 0;
    public float initPosXX = 90;
    /**
     * This is computed from MainActivity.centerY when the sprite is constructed.
     */
    public float initPosYY = MainActivity.centerY - 480f;
    
    
    /**
     * Running 13..20 needs 8 durations and attack 0..12 needs 13.
     */
    public static long[] gFrameDurrations_13_90 = GetLong(13, 90);
    public static long[] gFrameDurrations_8_90 =  GetLong(8, 90);
	public static long[] gFrameDurrations_13_100 =  GetLong(13, 100);
	public static long[] gFrameDurrations_8_100 =  GetLong(8, 100);
	/**
	 * Dying 21..33 is also 13 frames and uses gFrameDurrations_13_70.
	 */
	public static long[] gFrameDurrations_13_70 =  GetLong(13, 70);
	public static long[] gFrameDurrations_8_70 =  GetLong(8, 70); 
	public static long[] gFrameDurrations_1_100 =  GetLong(1, 100);

	public void SetAnimationRunning() {
		if (Current_Animation != AnimationType_Running) {
			animate(gFrameDurrations_8_90, 13, 20, true);
			Current_Animation = AnimationType_Running;
		}
	}
	public void SetAnimationDying() {
		if (Current_Animation != AnimationType_Dying) {
			animate(gFrameDurrations_13_70, 21, 33, false);
			Current_Animation = AnimationType_Dying;
		}
	}
	
	public void SetAnimationAttacking() {
		if (Current_Animation != AnimationType_Attacking) {
			animate(gFrameDurrations_13_90, 0, 12, true);
			Current_Animation = AnimationType_Attacking;
		}
	}
	
	/**
	 * Only a free sprite (zero health and hidden) is reused; otherwise the method returns false.
	 */
	public boolean ReviveMob(int MobId) {
    	if (CurrentHealth == 0 && !isVisible()) {
    		MaxHealth = 100;
	    	CurrentHealth = MaxHealth;
	    	HealthLine.setColor(1, 0, 0);
	        HealthLine.setScale(0.6f);
	        HealthLine.setAlpha(1);
			setAlpha(1);
			// The column X is a random step times 70 plus 90, so a step of 3 gives 300.
			float randXX = MainActivity.GetRandomNumber(0, 5) * 70 + initPosXX;
			setPosition(randXX, initPosYY);
			CurrentSpeed = 5f;
	       	HalfCurrentSpeed = (CurrentSpeed / 1.4f);
			setScale(0.94f);
	       	// Health ends at 200, not 100.
	       	MaxHealth = MaxHealth * 2;
	    	CurrentHealth = MaxHealth;
	    	SetAnimationRunning();
	    	setVisible(true);
	    	objPosXX = getX();
	    	return true;
	    	} else
	    	return false;
	   }
	
	 public static long[] GetLong(int ar_count, int fps){
	    	long[] retlong = new long[ar_count];
	    	for (int i = 0; i < ar_count; i ++) { retlong[i] = fps; }
	    	return retlong;
	 };
    
    
    public void UpdateLinePosition () {
    	// The line's length equals the health percentage, so 120 of 200 gives 60.
    	healthpercent = (CurrentHealth / MaxHealth) * 100;
    	float pxtoadd = 0;
    	float pytoadd = 100;
    	HealthLine.setPosition(getSkewX()+pxtoadd , getSkewY() + pytoadd, getSkewX() + healthpercent + pxtoadd , getSkewY() + pytoadd);
    	HealthLine.setLineWidth(3);
    	HealthLine.setZIndex(getZIndex());
    }
    
    
    public void MobPassed() {
    	
 	   
    	
      // After MainActivity records the pass, the sprite is hidden and freed for ReviveMob.
      MainActivity.SingleMobPassed(); //remove live.
      setVisible(false);
      CurrentHealth = 0;


    }

    public void KillMob() {
      setVisible(false);
      CurrentHealth = 0;
     

    }

    
    /**
     * Sprites at health 1 (dying) or 0 (free) ignore damage, and game over forces a lethal hit
     * without the sound or the kill count.
     */
    public void TakeDamage(int damagetotake, boolean isgameover) {
      
    	if (isgameover) {
      		damagetotake = 10000;
      	}
      	if (CurrentHealth > 1) {
      	    if (CurrentHealth - damagetotake < 1) {
      	    	
      	    	if (!isgameover) {
      	    			MainActivity.sound_OrcDie.play();
      	    			MainActivity.MobsKilled++;
      	    	}
    			
      	    	// Speed -1.2 and half speed -0.6 drive the drift after death, and scale grows by
      	    	// 0.15, for example from 0.94 to 1.09.
      	    	CurrentSpeed = -1.2f;
      	       	HalfCurrentSpeed = (CurrentSpeed / 2);
      	    	CurrentHealth = 1;
      	    	SetAnimationDying();
        		setScale(getScaleX() + .15f);
      	    } else {
      	      CurrentHealth = CurrentHealth - damagetotake;
      	      
      	    }
      	}
      	  	

    }
    
}
