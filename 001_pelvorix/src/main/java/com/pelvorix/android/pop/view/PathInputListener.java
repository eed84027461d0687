/*
 * Handles a path chosen in the path input. It hides the input, then opens the location or file, or
 * shows an invalid path toast; when the id flag is true, nothing follows the hide.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.WebViewWrapper;
import com.pelvorix.android.widget.PathInputView;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileManager;

class PathInputListener implements PathCallback {
  final FileExplorerActivity activity;
  final PathInputView inputView;

  PathInputListener(FileExplorerActivity activity, PathInputView inputView) {
    this.activity = activity;
    this.inputView = inputView;
  }

  @Override
  public void onPathSelected(String path, boolean id) {
    inputView.hide();
    if (!id) {
      try {
        // These special schemes are opened directly, with no existence check against the file
        // manager.
        if (PathUtils.isRemotePath(path) || PathUtils.isSearchPath(path) ||
                PathUtils.isLibraryPath(path) || PathUtils.isAppPath(path) ||
                PathUtils.isCloudPath(path) || PathUtils.isMediaPath(path) || PathUtils.isRecyclePath(path)
                || PathUtils.isHomePath(path) || PathUtils.isNetworkPath(path) || WebViewWrapper.isWebPath(path)) {
          activity.gotoPath(path);
        } else if (FileManager.getInstance().exists(path)) {
          // Archive and download paths are browsed like folders; any other existing file is
          // opened.
          if (FileManager.getInstance().isDirectory(path) || PathUtils.isArchivePath(path) || PathUtils.isDownloadPath(path)) {
            activity.gotoPath(path);
          } else {
            activity.openFile((String) null, path);
          }
        } else {
          activity.showToast(R.string.message_invalid_path);
        }
      } catch (FileSystemException ex) {
        ex.printStackTrace();
        activity.showToast(R.string.message_invalid_path);
      } catch (NullPointerException e1) {
        e1.printStackTrace();
      }
    }
  }
}
