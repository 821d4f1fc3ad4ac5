package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;

/** A target that receives callbacks while a resource is loaded into it. */
public interface ImageTarget<R> extends LifecycleListener {
  /** Callback for when the load has started. */
  void onLoadStarted(@Nullable Drawable placeholder);

  /** Callback for when the load has failed. */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /** Callback for when the load has finished. */
  void onResourceReady(@NonNull R resource, @Nullable ResourceTransition<? super R> transition);

  /** Callback for when the load has been cleared. */
  void onLoadCleared(@Nullable Drawable placeholder);

  /** Returns the request currently associated with this target, or null if there is none. */
  @Nullable
  Request getRequest();

  void setRequest(@Nullable Request request);

  void getSize(@NonNull SizeReadyListener cb);

  void removeSizeCallback(@NonNull SizeReadyListener cb);
}
