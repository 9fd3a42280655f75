/*
 * Stopwatch: restart records the current milliseconds, and getDuration returns the milliseconds
 * elapsed since then.
 */
package com.zenbevel.orcshoot;

public class myStream {
    public long startTime;
    
    public long getDuration(){
      long currentTime = System.currentTimeMillis();
      return(currentTime - startTime);
    }
    
    public void restart(){
      startTime = System.currentTimeMillis();
    }
    
  }
