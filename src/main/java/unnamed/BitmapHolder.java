package unnamed;

import android.graphics.Bitmap;

public class BitmapHolder implements BitmapSource {

  public int width;
  public int height;
  public Bitmap.Config config;
  public Bitmap bitmap;

  public BitmapHolder(int width, int height, Bitmap.Config config) {
    this.width = width;
    this.height = height;
    this.config = config;
    ensureBitmap();
  }

  @Override
  public synchronized int getHeight() {
    return height;
  }

  @Override
  public synchronized int getWidth() {
    return width;
  }

  @Override
  public synchronized Bitmap getBitmap() {
    return bitmap;
  }

  /** Ensures that a Bitmap backs this BitmapHolder. */
  public synchronized void ensureBitmap() {
    if (bitmap != null) {
      return;
    }
    bitmap = Bitmap.createBitmap(width, height, config);
  }

  /** Recycles any Bitmap backing this bitmap source. */
  public synchronized void recycleBitmap() {
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }
}
