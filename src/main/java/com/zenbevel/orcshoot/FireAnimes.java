/*
 * One-shot fire effect. ReviveFire places it at the given X and at Y minus 7, at half scale, and
 * plays twelve 100 ms frames. onManagedUpdate hides it once tile 11, the last frame, is current.
 */
package com.zenbevel.orcshoot;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FireAnimes extends AnimatedSprite {
	

	public FireAnimes(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		setZIndex(5000);
		setAlpha(1);
	}
	
	
	
	@Override
    public void onManagedUpdate(float pSecondsElapsed) 
    {
		if (isVisible()) {
			if (getCurrentTileIndex() == 11) {
				setVisible(false);
			}
			
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	




	/**
	 * This holds one duration per tile, 0..11.
	 */
	private long[] FrameDurrations_Fire = new long[] {
            100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
            };
	

	  public void ReviveFire(float pxx, float pyy) {
		  setScale(0.5f);
		  setPosition(pxx, pyy - 7);
		  setAlpha(1);
		  animate(FrameDurrations_Fire);
		  setVisible(true);
		  
	  }
	  
	  
	
	
}
