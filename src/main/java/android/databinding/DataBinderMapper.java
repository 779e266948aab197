package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates with new DataBinderMapper(). Each call is handed to one
 * DataBinderMapperImpl, made on first use. The Impl overrides all four methods, so its calls never
 * come back here.
 */
public class DataBinderMapper {
  // The runtime's ViewDataBinding reads the app's lowest SDK level here.
  public static final int TARGET_MIN_SDK = 16;
  private DataBinderMapper mImpl;

  public DataBinderMapper() {
  }

  private DataBinderMapper impl() {
    // Made lazily: creating it in the constructor would recurse, since the Impl is a subclass.
    if (mImpl == null) {
      mImpl = new DataBinderMapperImpl();
    }
    return mImpl;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    return impl().getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return impl().getDataBinder(bindingComponent, views, layoutId);
  }

  public int getLayoutId(String tag) {
    return impl().getLayoutId(tag);
  }

  public String convertBrIdToString(int id) {
    return impl().convertBrIdToString(id);
  }
}
