/*
 * Marker type with no members, passed as a holder to GlideImageLoader.
 */
package com.quavafen.stepaward.business.drawable;

public class ImageLoaderHolder {
}
