package app.render;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * An image that can be split into tiles for an effect.
 */
public class ImageSnapshot {

	private final BufferedImage image;

	public ImageSnapshot(BufferedImage image) {
		this.image = image;
	}

	int getWidth() {
		return image.getWidth();
	}

	int getHeight() {
		return image.getHeight();
	}

	static BufferedImage imageOf(ImageSnapshot snapshot) {
		return snapshot.image;
	}

	/**
	 * Tiles of this image, tilesPerSide by tilesPerSide, that drift apart from the tile space as
	 * progress goes from 0 to 1, or assemble when reversed.
	 */
	public ProgressDrawable createTiles(Rectangle tilespace, int tilesPerSide, boolean reversed) {
		return RotatingTiles.createTiles(this, tilespace, tilesPerSide, reversed);
	}

}
