/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a pack descriptor: a texture element naming its image file (under the asset base path),
 * holding one textureregion element a frame with id, x, y, width and height.
 */
public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final ITexture texture = new BitmapTexture(mTextureManager, () -> pAssetManager.open(mAssetBasePath + root.getAttribute("file")));
			final HashMap<Integer, TexturePackerTextureRegion> regions = new HashMap<>();
			final NodeList nodes = root.getElementsByTagName("textureregion");
			for (int i = 0; i < nodes.getLength(); i++) {
				final Element region = (Element) nodes.item(i);
				regions.put(Integer.parseInt(region.getAttribute("id")), new TexturePackerTextureRegion(texture,
						Integer.parseInt(region.getAttribute("x")), Integer.parseInt(region.getAttribute("y")),
						Integer.parseInt(region.getAttribute("width")), Integer.parseInt(region.getAttribute("height"))));
			}
			return new TexturePack(texture, new TexturePackTextureRegionLibrary(regions));
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}
}
