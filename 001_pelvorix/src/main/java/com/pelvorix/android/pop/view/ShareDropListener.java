/*
 * Shares the items dropped on the share target. Dropped items are split into files and folders,
 * folders on local storage are expanded to every file beneath them, and the collected files go to
 * the share helper. The drag is ended on every path, including the error ones.
 */
package com.pelvorix.android.pop.view;

import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.ui.drag.DropListener;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ShareDropListener implements DropListener {
  final FileExplorerActivity activity;

  ShareDropListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrop(DragSource source, Object info) {
    String path = activity.getCurrentPath();
    List<FileItem> sharedFiles = (List<FileItem>) info;

    if (PathUtils.isRemotePath(path)) {
      // On a remote path, two or more items are refused; a single item on a Bluetooth path is
      // refused too.
      if (sharedFiles.size() >= 2) {
        ToastHelper.showResText(activity, R.string.share_multiple_remote_file_error, Toast.LENGTH_SHORT);
        activity.endDrag();
        return;
      } else if (PathUtils.isBluetoothPath(path)) {
        ToastHelper.showResText(activity, R.string.share_bluetooth_file_error, Toast.LENGTH_SHORT);
        activity.endDrag();
        return;
      }
    }

    // 处理拖拽过来的文件夹，分享时需要选择里面的内容
    List<FileItem> filesList = new LinkedList<FileItem>();
    List<FileItem> directoriesList = new LinkedList<FileItem>();

    // 把拖拽过来的文件区分为两类，文件夹与文件
    Iterator<FileItem> it = sharedFiles.iterator();
    while (it.hasNext()) {
      FileItem item = it.next();
      if (item.getFileType().isDirectory()) {
        directoriesList.add(item);
      } else {
        filesList.add(item);
      }
    }

    // 遍历文件夹
    boolean bFileSystem = PathUtils.isLocalPath(sharedFiles.get(0).getAbsolutePath());
    if (bFileSystem) {
      // Any listing error ends the walk, and the files found so far are still shared.
      try {
        // Breadth-first walk in which each listed subfolder is queued at the end. A folder A
        // holding b.txt and a subfolder C holding d.txt yields b.txt, then d.txt.
        while (directoriesList.size() != 0) {
          List<FileItem> list = FileManager.getInstance().listFiles(directoriesList.remove(0).getAbsolutePath());
          if (list != null && list.size() > 0) {
            it = list.iterator();

            while (it.hasNext()) {
              FileItem item = it.next();
              if (item.getFileType().isDirectory()) {
                directoriesList.add(item);
              } else {
                filesList.add(item);
              }
            }
          }
        }
      } catch (Exception e) {
      }
    }

    // One file uses the single-file share, more files use the multi-file share, and no files means
    // nothing is shared.
    if (filesList.size() == 1) {
      ShareHelper.shareFile(activity, filesList.get(0).getAbsolutePath());
    } else if (filesList.size() > 1) {
      ShareHelper.shareFiles(activity, DeviceUtil.getFilePaths(filesList));
    }

    activity.endDrag();
  }

  @Override
  public void onDragStart(DragSource source, Object info) {
  }
}
