/*
 * Gives typed access to the banner header layout's root, its Banner and its two text views, so
 * callers skip repeated ID lookups. inflate builds the view tree and passes it to bind. bind finds
 * each required child in turn. It either returns a filled binding or throws, naming the first ID
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.overseapo.rubmanga.R;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerHeaderBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final Banner banner;

  public final TextView tvComicDesc;

  public final TextView tvComicName;

  public BannerHeaderBinding(ShapeConstraintLayout rootView, Banner banner,
      TextView tvComicDesc, TextView tvComicName) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvComicDesc = tvComicDesc;
    this.tvComicName = tvComicName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BannerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent's type. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.banner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerHeaderBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view's ID. For
    // example, a missing tv_comic_desc leaves id equal to R.id.tv_comic_desc, which the exception
    // below then names.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_comic_desc;
      TextView tvComicDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComicDesc == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      return new BannerHeaderBinding((ShapeConstraintLayout) rootView, banner, tvComicDesc,
          tvComicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
