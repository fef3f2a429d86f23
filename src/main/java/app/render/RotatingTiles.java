/*
 * Animates an image broken into a grid of tiles that drift away from a centre, rotate and fade as
 * progress changes. createTiles cuts a snapshot into tiles and gives each one random drift and
 * fade parameters. The returned object is then driven by setProgress, with paint drawing the tiles
 * and getBounds estimating the area they cover. When reversed is set the motion runs backward: the
 * tiles start spread out and faded and converge as progress grows.
 */
package app.render;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

final class RotatingTiles implements ProgressDrawable {

	private static final int OFFSET_X = 0;
	private static final int OFFSET_Y = 1;
	private static final int DRIFT_X = 2;
	private static final int DRIFT_Y = 3;
	private static final int FADE_THRESHOLD = 4;
	private static final Random RANDOM = new Random();


	private final Rectangle area;
	private final BufferedImage[] images;
	// per tile: 0/1 offset, 2/3 drift per unit of scale, 4 fade threshold
	private final double[][] tileParams;
	private final boolean reversed;
	/**
	 * Stored without clamping; values outside 0 to 1 can produce an alpha out of range, which
	 * AlphaComposite rejects with IllegalArgumentException.
	 */
	private double progress;


	RotatingTiles(Rectangle rect, BufferedImage[] tiles,
			double[][] tileData, boolean reversed) {
		this.area = rect;
		this.images = tiles;
		this.tileParams = tileData;
		this.reversed = reversed;
		this.progress = 0.0;
	}

	public double getProgress() {
		return this.progress;
	}

	public void setProgress(double value) {
		this.progress = value;
	}

	public void paint(Graphics2D gfx) {
		double cx = this.area.getCenterX();
		double cy = this.area.getCenterY();
		// Scale runs from 0 to 55 over the animation, or from 55 to 0 when reversed, and both
		// displacement and rotation grow with it. Example: progress 0.4, not reversed, gives scale
		// 22.
		double scale = 55.0
				* (this.reversed ? 1.0
						- this.progress
						: this.progress);
		for (int i = 0; i < this.images.length;) {
			// Position is the area centre plus the tile's offset plus its drift times scale,
			// truncated to int.
			int x = (int) (cx + (this.tileParams[i][OFFSET_X] + scale
					* this.tileParams[i][DRIFT_X]));
			int y = (int) (cy + (this.tileParams[i][OFFSET_Y] + scale
					* this.tileParams[i][DRIFT_Y]));
			// The transform and composite are saved and restored for each tile, so one tile's
			// rotation and alpha do not carry over to the next.
			AffineTransform transform = gfx.getTransform();
			// Rotates about the tile's own centre at 0.035 radians per unit of scale, which is
			// 1.925 radians at scale 55.
			gfx.rotate(0.035 * scale,
					x + this.images[i].getWidth() * 0.5, y
							+ this.images[i].getHeight() * 0.5);
			Composite comp = gfx.getComposite();
			// the tile's alpha depends on the progress relative to its threshold
			boolean fadeIn = this.reversed;
			if (!this.reversed) {
				if (this.progress >= this.tileParams[i][FADE_THRESHOLD]) {
					// Forward: alpha falls linearly from 1 at the threshold to 0 at progress 1.
					// Example: threshold 0.8 and progress 0.9 give 0.1 / 0.2 = 0.5. A threshold of
					// 1 gives 0.
					gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
							1.0 > this.tileParams[i][FADE_THRESHOLD] ? (float) ((1.0 - this.progress) / (1.0 - this.tileParams[i][FADE_THRESHOLD]))
									: 0.0f));
					fadeIn = Realizer.singlePass;
				}
			}
			// Reversed: alpha rises from 0 at progress 0 to 1 at the threshold, mirroring forward.
			// A threshold of 0 gives full alpha.
			if (fadeIn && this.progress <= this.tileParams[i][FADE_THRESHOLD]) {
				gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
						0.0 < this.tileParams[i][FADE_THRESHOLD] ? (float) (this.progress / this.tileParams[i][FADE_THRESHOLD])
								: 1.0f));
			}
			gfx.drawImage(this.images[i], x, y, null);
			gfx.setComposite(comp);
			gfx.setTransform(transform);
			i++;
			if (Realizer.singlePass)
				break;
		}
	}

	public Rectangle getBounds() {
		// Bounds start as an empty rectangle at the origin and only grow to take in each tile, so
		// the origin always lies inside the result.
		Rectangle bounds = new Rectangle();
		double cx = this.area.getCenterX();
		double cy = this.area.getCenterY();
		double scale = 55.0
				* (this.reversed ? 1.0
						- this.progress
						: this.progress);
		for (int i = 0; i < this.images.length;) {
			// Each position is shifted 10 pixels right and down from where paint puts it, and the
			// rotation is not taken into account.
			int x = (int) (cx + (this.tileParams[i][OFFSET_X] + scale
					* this.tileParams[i][DRIFT_X])) + 10;
			int y = (int) (cy + (this.tileParams[i][OFFSET_Y] + scale
					* this.tileParams[i][DRIFT_Y])) + 10;
			// Growing to the left keeps the right edge fixed by widening by the distance moved.
			if (x < bounds.x) {
				bounds.width += bounds.x - x;
				bounds.x = x;
			}
			if (y < bounds.y) {
				bounds.height += bounds.y - y;
				bounds.y = y;
			}
			int r = x + this.images[i].getWidth();
			if (r > bounds.x + bounds.width) {
				bounds.width += r - bounds.x - bounds.width;
			}
			int b = y + this.images[i].getHeight();
			if (b > bounds.y + bounds.height) {
				bounds.height += b - bounds.y - bounds.height;
			}
			i++;
			if (Realizer.singlePass)
				break;
		}
		return bounds;
	}

	static RotatingTiles createTiles(ImageSnapshot snapshot, java.awt.Rectangle tilespace,
			int tilesPerSide, boolean reversed) {
		int imageWidth = snapshot.getWidth();
		int imageHeight = snapshot.getHeight();
		// halve the number of tiles per side until each tile is at least one pixel in size
		do {
			if (imageWidth / tilesPerSide != 0) {
				int tileHeight = imageHeight / tilesPerSide;
				if (Realizer.singlePass) {
					tilesPerSide = 0 / tileHeight;
					break;
				}
				if (tileHeight != 0) {
					break;
				}
			}
			tilesPerSide /= 2;
		} while (!Realizer.singlePass);

		// Pixels that do not divide evenly go one each to the first rows and columns. Example:
		// width 10 with 3 tiles per side gives widths 4, 3 and 3.
		int remainderX = imageWidth % tilesPerSide;
		int tileSizeX = imageWidth / tilesPerSide;
		int remainderY = imageHeight % tilesPerSide;
		int tileSizeY = imageHeight / tilesPerSide;
		// Offsets are taken from half the tilespace size, and paint adds the tilespace centre
		// back. At scale 0 each tile therefore lands at the tilespace origin plus its position in
		// the image.
		double cx = tilespace.getWidth() * 0.5;
		double cy = tilespace.getHeight() * 0.5;
		// One tile per cell of a tilesPerSide by tilesPerSide grid, each with the five parameters
		// described on tileParams.
		BufferedImage[] tileImages = new BufferedImage[tilesPerSide * tilesPerSide];
		double[][] tileData = new double[tileImages.length][5];
		BufferedImage image = ImageSnapshot.imageOf(snapshot);
		int y = 0;
		for (int row = 0; row < tilesPerSide;) {
			int height = row < remainderY ? tileSizeY + 1 : tileSizeY;
			int x = 0;
			for (int column = 0; column < tilesPerSide && !Realizer.singlePass;) {
				int width = column < remainderX ? tileSizeX + 1 : tileSizeX;
				int i = row * tilesPerSide + column;
				// getSubimage shares pixel data with the snapshot image instead of copying it.
				tileImages[i] = image.getSubimage(x, y, width, height);
				tileData[i][OFFSET_X] = x - cx;
				tileData[i][OFFSET_Y] = y - cy;

				for (int j = 0; j < 2; j++) {
					// Drift is a random fraction in [0, 1) of the axis offset, so tiles move away
					// from the centre in proportion to their distance. Example: offset -40 gives a
					// drift between -40 and 0.
					tileData[i][j + 2] = RANDOM.nextDouble() * tileData[i][j];
					// a tile without offset on this axis gets a random direction
					if (tileData[i][j] == 0.0) {
						boolean d = RANDOM.nextBoolean();
						tileData[i][j + 2] = d ? 1.0 : -1.0;
					}
				}
				// Thresholds fall in [0, 0.5) when reversed and in (0.5, 1] otherwise, so forward
				// tiles fade late in the animation and reversed tiles reach full alpha early.
				tileData[i][FADE_THRESHOLD] = RANDOM.nextDouble() * 0.5;
				if (!reversed) {
					tileData[i][FADE_THRESHOLD] = 1.0 - tileData[i][FADE_THRESHOLD];
				}
				x += width;
				column++;
			}
			y += height;
			row++;
			if (Realizer.singlePass)
				break;
		}
		return new RotatingTiles(tilespace, tileImages, tileData, reversed);
	}

	/**
	 * Euclidean length of the vector (a, b); for example, 3 and 4 give 5.
	 */
	static double hypot(double a, double b) {
		return Math.sqrt(a * a + b * b);
	}

}
