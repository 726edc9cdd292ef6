/*
 * Holds a list of ButtonBase entries and drives them with one SpriteBatcher. drawEffects renders
 * each entry and advances its frame timers. scaleOnTouch enlarges the bounds of entries under a
 * point, notifyTouch calls onClick on them, and syncBounds copies every target rectangle back into
 * the live one. The targetBounds rectangles hold the resting layout and bounds the live one, so
 * scaling is always measured from the targets and a later syncBounds undoes it.
 */
package org.syvolin;

import java.util.ArrayList;

public final class ActorGroup {
	
	/**
	 * Entries in insertion order; every method walks the whole list.
	 */
	ArrayList<ButtonBase> items;
	
	/* Batcher that draws the entries. */
	com.dordedor.games.framework.gl.SpriteBatcher renderer;
	
	public ActorGroup(com.dordedor.games.framework.gl.SpriteBatcher g) 
	{
		items = new ArrayList<ButtonBase>();
		renderer = g;
	}

	/* Reset all bounds to their target bounds. */
	public final void syncBounds ()
	{
		
		// Copies field by field instead of assigning the rectangles, so bounds and targetBounds
		// stay separate objects and later scaling cannot alter the targets.
		for (ButtonBase b : items)
		{
			
			
			b.bounds.lowerLeft.x = b.targetBounds.lowerLeft.x;
			b.bounds.lowerLeft.y = b.targetBounds.lowerLeft.y;
			b.bounds.width = b.targetBounds.width;
			b.bounds.height = b.targetBounds.height;
			
			// The X and Y rectangles are optional and each is restored only when present; its
			// target must then be non-null.
			if ( b.xBounds != null )
			{
				
				b.xBounds.lowerLeft.x = b.xTargetBounds.lowerLeft.x;
				b.xBounds.lowerLeft.y = b.xTargetBounds.lowerLeft.y;
				b.xBounds.width = b.xTargetBounds.width;
				b.xBounds.height = b.xTargetBounds.height;
				
				
			}
			
			if ( b.yBounds != null )
			{
				
				b.yBounds.lowerLeft.x = b.yTargetBounds.lowerLeft.x;
				b.yBounds.lowerLeft.y = b.yTargetBounds.lowerLeft.y;
				b.yBounds.width = b.yTargetBounds.width;
				b.yBounds.height = b.yTargetBounds.height;
				
			
			}		
			
			
		}
				
		
	}
	
	/* Draw each entry's background, highlight and animated marks. 
	 * 
	 * @param tickTime time added to the animation timers. 
	 * */
	public final void drawEffects ( float tickTime )
	{
		
		for (ButtonBase b : items)
		{
				
			
			if ( b.texture != null )  // check to see if the button has a background image to render
			{
				renderer.beginBatch ( b.texture );
				// drawSprite takes a center, so half the size is added to the lower-left corner,
				// and the background is 8 units larger: bounds at (10, 20) sized 100 by 50 give a
				// 108 by 58 sprite centered at (60, 45).
				renderer.drawSprite ( b.bounds.lowerLeft.x + ( b.bounds.width / 2.f )  , b.bounds.lowerLeft.y + ( b.bounds.height / 2.f )  , b.bounds.width + 8, b.bounds.height + 8, b.angle, b.region);
				renderer.endBatch ();
			}
			
			if ( b.highlightTexture != null )
			{
				renderer.beginBatch ( b.highlightTexture );
				// The highlight is 16 units smaller and 2 units left of center, so the same bounds
				// give 84 by 34 centered at (58, 45).
				renderer.drawSprite ( b.bounds.lowerLeft.x + ( b.bounds.width / 2.f )  - 2, b.bounds.lowerLeft.y + ( b.bounds.height / 2.f )  , b.bounds.width - 16, b.bounds.height - 16, b.angle, b.highlightRegion);
				renderer.endBatch ();			
			}
			
			// An X animation requires xBounds and xTexture to be set, and timeX only grows here,
			// by tickTime per call.
			if ( b.animX != null )
			{
				b.timeX+= tickTime;
				renderer.beginBatch (b.xTexture);
				renderer.drawSprite ( b.xBounds.lowerLeft.x + ( b.xBounds.width / 2.f )  , b.xBounds.lowerLeft.y + ( b.xBounds.height / 2.f )  , b.xBounds.width, b.xBounds.height, b.angle, b.animX.getKeyFrame(b.timeX));
				renderer.endBatch ();				
			}
			
			// Each layer has its own begin/end batch because each may use a different texture.
			if ( b.animY != null )
			{
				b.timeY+= tickTime;
				renderer.beginBatch (b.yTexture);
				renderer.drawSprite ( b.yBounds.lowerLeft.x + ( b.yBounds.width / 2.f )  , b.yBounds.lowerLeft.y + ( b.yBounds.height / 2.f )  , b.yBounds.width, b.yBounds.height, b.angle, b.animY.getKeyFrame(b.timeY));		
				renderer.endBatch ();
			}
									
		}		
		
	}

	/* Apply scale effects to any buttons under the touch point. */
	public void scaleOnTouch ( com.dordedor.games.framework.math.Vector2 touchPoint )
	{
		
		
		for (ButtonBase b : items)
		{
			
			if ( com.dordedor.games.framework.math.OverlapTester.pointInRectangle ( b.bounds, touchPoint) )
			{
				
				// Grows the rectangle by scale in each dimension around its center: scale 10 and
				// target (0, 0, 100, 50) give (-5, -5, 110, 60), and repeated calls give the same
				// result.
				b.bounds.lowerLeft.x = b.targetBounds.lowerLeft.x - ( b.scale / 2.f );
				b.bounds.lowerLeft.y = b.targetBounds.lowerLeft.y - ( b.scale / 2.f );
				b.bounds.width = b.targetBounds.width + ( b.scale );
				b.bounds.height = b.targetBounds.height + ( b.scale );
				
				// With both marks present they shift right rather than grow around their center:
				// with scale 12, X moves 2 and Y moves 4, and both gain 2 in size.
				if ( b.xBounds != null && b.yBounds != null )
				{

					if ( b.xBounds != null )
					{
						
						b.xBounds.lowerLeft.x = b.xTargetBounds.lowerLeft.x + ( b.scale / 6.f );
						b.xBounds.lowerLeft.y = b.xTargetBounds.lowerLeft.y;
						b.xBounds.width = b.xTargetBounds.width + ( b.scale / 6.f );
						b.xBounds.height = b.xTargetBounds.height + ( b.scale / 6.f );
						
					}
					
					if ( b.yBounds != null )
					{
						
						b.yBounds.lowerLeft.x = b.yTargetBounds.lowerLeft.x + ( b.scale / 3.f );
						b.yBounds.lowerLeft.y = b.yTargetBounds.lowerLeft.y;
						b.yBounds.width = b.yTargetBounds.width + ( b.scale / 6.f );
						b.yBounds.height = b.yTargetBounds.height + ( b.scale / 6.f );
						
					}							

				}
				else
				{

					// With only an X mark it grows centered like the main bounds; an entry with
					// only a Y mark gets no Y scaling.
					if ( b.xBounds != null )
					{
						
						b.xBounds.lowerLeft.x = b.xTargetBounds.lowerLeft.x - ( b.scale / 2.f );
						b.xBounds.lowerLeft.y = b.xTargetBounds.lowerLeft.y - ( b.scale / 2.f );
						b.xBounds.width = b.xTargetBounds.width + ( b.scale / 1.f );
						b.xBounds.height = b.xTargetBounds.height + ( b.scale / 1.f );
						
					}					

					
				}
				
				
				
				
			}
			
		}
		
		
	}
	
	/* Add a button to the group. */
	public final void addEntry ( ButtonBase b )
	{
		items.add ( b );
	}
	
	/* Fire "on touch" events within the group. */
	public void notifyTouch ( com.dordedor.games.framework.math.Vector2 touchPoint )
	{

		
		for (ButtonBase b : items)
		{
			
			// Tests the live, possibly enlarged bounds, and there is no break, so every entry
			// containing the point gets onClick in list order.
			if ( com.dordedor.games.framework.math.OverlapTester.pointInRectangle ( b.bounds, touchPoint) )
			{
				
				b.onClick();
				
			}
			
		}		
		
		
	}	

}
