/*
 * Lets the user browse inside an archive file as if it were a folder tree. Opening starts with
 * openArchive, which checks the archive type and then either posts a password prompt to the UI
 * thread or starts an ArchiveLoadThread. Listing reads the children of currentDir, the archive
 * entry used as a File, and wraps each child in a LocalFileObject. Clicking a folder entry moves
 * currentDir. Clicking a file opens a copy already recorded in extractedFiles, or else shows an
 * extract dialog, first asking for a password when the entry is encrypted. Switching to another
 * archive runs cleanUp, which deletes extracted copies and temp folders and closes the archive
 * unless keepOpen is set.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.app.FileIntentFactory;
import com.pelvorix.android.pop.app.compress.CompressTask;
import com.pelvorix.android.pop.app.compress.ExtractEntryDialog;
import com.pelvorix.android.pop.app.compress.ExtractTask;
import com.pelvorix.android.pop.app.compress.PasswordDialog;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.EncodingUtils;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.android.widget.PopupView;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.util.listing.ListingOptions;
import com.pelvorix.io.archive.ArchiveFactory;
import com.pelvorix.io.archive.ArchiveFile;
import com.pelvorix.io.archive.sevenzip.SevenZipArchive;
import com.pelvorix.io.model.ArchiveEntryFile;

import org.apache.commons.compress.PasswordRequiredException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArchiveExplorerView
  extends BaseExplorerView
{
  ArchiveFile archive = null;
  /**
   * Full path of the archive as browsed. PathUtils.toLocalPath turns it into the file path handed
   * to loaders and tasks, and listCurrentDir prefixes it to entry paths.
   */
  public String archivePath = null;
  ExtractEntryDialog extractDialog;
  boolean passwordVerified = false;
  /**
   * Maps an entry's path to its extracted copy, so a second click opens that copy instead of
   * extracting again. cleanUp deletes every copy and empties the map.
   */
  Map<String, File> extractedFiles = new HashMap(10);
  protected String password;
  File currentDir;
  int extractOption;
  String pendingEntryPath = "";
  String destPath;
  PasswordDialog passwordDialog;
  /**
   * Defaults to the first name in EncodingUtils.ENCODINGS and is passed to ArchiveFactory.open and
   * ExtractTask.
   */
  public String encoding = EncodingUtils.ENCODINGS[0];
  ArchiveLoadListener loadListener;
  Handler handler;
  private PopupView actionPopup = null;
  /**
   * Cleared on every listing, so selections do not carry over into another folder.
   */
  private SparseBooleanArray selectedItems = new SparseBooleanArray();
  /**
   * When true, cleanUp leaves the archive open.
   */
  protected boolean keepOpen = false;
  /**
   * Cancelled before each new load starts.
   */
  ArchiveLoadThread loadThread = null;
  final ArchivePathListener pathChangeListener = new ArchivePathListener(this);

  public ArchiveExplorerView(Activity paramActivity, ListingOptions paramListOptions, ViewLoadListener paramViewLoadListener)
  {
    super(paramActivity, paramListOptions, paramViewLoadListener);
    setOnItemClickListener(new ArchiveExplorerListener(this));
    this.handler = new ArchiveHandler(this);
    this.actionPopup = new ArchiveActionPopup(this, this.activity);
  }

  /**
   * Deletes the folder under AppConstants.TEMP_DIR that is named after the archive's file name
   * with its extension removed. It does nothing when no archive is set or no such item exists, and
   * a deletion failure is only printed.
   */
  final void deleteTempDir()
  {
    if (this.archive == null)
      return;
    FileItem localFileItem = FileManager.getInstance().getFileItem(AppConstants.TEMP_DIR + "/" + PathUtils.getNameWithoutExtension(PathUtils.getFileName(this.archive.getFilePath())));
    if (localFileItem == null)
      return;
    try
    {
      FileManager.getInstance().deleteFile(localFileItem);
    }
    catch (FileSystemException localFileSystemException)
    {
      localFileSystemException.printStackTrace();
    }
  }

  /**
   * Extracted copies go first and the map is cleared, so a later click extracts again instead of
   * opening a deleted file.
   */
  private void cleanUp()
  {
    Iterator localIterator = this.extractedFiles.values().iterator();
    while (localIterator.hasNext())
    {
      File localFile = (File)localIterator.next();
      if (localFile.exists())
        localFile.delete();
    }
    this.extractedFiles.clear();
    deleteTempDir();
    // When the activity was started for a temporary file, the archive's local file is deleted
    // along with its parent folder. File.delete removes a folder only if it is already empty.
    if (this.activity.getIntent().getBooleanExtra("isTmpFile", false))
    {
      String str1 = PathUtils.toLocalPath(this.archivePath);
      if (str1 == null)
        return;
      File localFile1 = new File(str1);
      localFile1.delete();
      File localFile2 = localFile1.getParentFile();
      localFile2.delete();
    }
    if (!this.keepOpen)
      closeArchive();
  }

  /**
   * Converts the chosen items to their entry path strings and hands them to ExtractTask, together
   * with the archive's local path, encoding, destPath, password and extractOption.
   */
  final void startExtract(List<FileItem> paramList, boolean paramBoolean)
  {
    String str = PathUtils.toLocalPath(this.archivePath);
    ArrayList localArrayList = new ArrayList();
    for (int i1 = 0; i1 < paramList.size(); i1++)
      localArrayList.add(((FileItem)paramList.get(i1)).getPath());
    ExtractTask localExtractTask = new ExtractTask(this, this.activity, str, this.encoding, this.destPath, this.password, localArrayList, paramBoolean, true, this.extractOption, null);
    // The finish listener is attached before execute, so it is in place before the task can
    // complete.
    localExtractTask.addPostListener(new ExtractFinishListener(this));
    localExtractTask.execute();
  }

  // Accessor used by the helper classes of this package.
  static boolean access$7200(ArchiveExplorerView paramArchiveExplorerView, String paramString)
  {
    return paramArchiveExplorerView.openArchive(paramString);
  }

  /**
   * Returns false only when the path is not a supported archive type. An IOException while opening
   * is printed and still yields true.
   */
  private boolean openArchive(String paramString)
  {
    // RAR files are accepted only when the 7-Zip backend can read them.
    if ((!FileTypeUtils.isSupportedArchive(paramString)) && ((!paramString.toLowerCase().endsWith(".rar")) || (!new SevenZipArchive(paramString, "AUTO", null).isValid())))
      return false;
    try
    {
      ArchiveFile localArchiveFile = ArchiveFactory.open(paramString, this.encoding, true);
      // The password prompt is posted with runOnUiThread so it can be shown whichever thread calls
      // this method, and it receives the already opened ArchiveFile.
      if (localArchiveFile.needsPassword())
      {
        this.activity.runOnUiThread(new PasswordPromptRunnable(this, localArchiveFile));
      }
      else
      {
        this.loadThread = new ArchiveLoadThread(this);
        this.loadThread.start();
      }
    }
    catch (PasswordRequiredException localPasswordRequiredException)
    {
      // encrypted names: nothing reads without the password
      this.activity.runOnUiThread(new PasswordPromptRunnable(this, null));
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return true;
  }

  /**
   * Opening failures end in a toast and never propagate to the caller.
   */
  final void openFile(String paramString)
  {
    try
    {
      // A local file whose type is unknown (type -1) goes straight to the app chooser.
      if ((PathUtils.isLocalPath(paramString)) && (FileTypeUtils.getFileType(paramString) == -1))
      {
        AppRunner.openWithChooser(this.activity, paramString);
        return;
      }
      Intent localIntent = FileIntentFactory.createOpenIntent(this.activity, paramString);
      if (localIntent == null)
      {
        ToastHelper.showText(this.activity, getText2(R.string.app_type_error), 0);
      }
      else if (FileTypeUtils.shouldOpenDirectly(paramString))
      {
        startActivitySafely(localIntent);
      }
      else
      {
        // Clearing the component turns the intent back into an implicit one, resolved by its
        // action and data.
        localIntent.setComponent(null);
        AppRunner.runIntent(this.activity, localIntent, paramString);
      }
    }
    catch (Exception localException)
    {
      // A missing target app gets the same message as an unknown type. Any other error shows the
      // generic failure text followed by the exception message.
      if ((localException instanceof ActivityNotFoundException))
        ToastHelper.showText(this.activity, getText2(R.string.app_type_error), 0);
      else
        ToastHelper.showText(this.activity, getText2(R.string.msg_operation_exception) + ":" + localException.getMessage(), 0);
    }
  }

  /**
   * Stores the listener and shows the loading message. It then cancels any running load, cleans up
   * a previously opened archive, and starts a new thread with the local archive path.
   */
  public void loadArchive(ArchiveLoadListener paramArchiveLoadListener)
  {
    this.loadListener = paramArchiveLoadListener;
    showProgressMessage(getText2(R.string.wait_loading_file));
    if (this.loadThread != null)
      this.loadThread.cancel();
    if (this.archive != null)
      cleanUp();
    String str = PathUtils.toLocalPath(this.archivePath);
    new Thread(new ArchiveLoadRunnable(this, str)).start();
  }

  /**
   * Items are expected to come from listCurrentDir, so the item is cast to LocalFileObject and a
   * file entry is cast to ArchiveEntryFile.
   */
  protected void onFileClicked(FileItem paramFileItem, View paramView, int paramInt)
  {
    File localFile1 = ((LocalFileObject)paramFileItem).getFile();
    String str = localFile1.getPath();
    if (localFile1.isDirectory())
    {
      this.currentDir = localFile1;
      refresh();
      if (this.pathChangeListener != null)
        this.pathChangeListener.onPathChanged(getCurrentPath(), true);
      return;
    }
    // Archives inside the archive are refused rather than extracted.
    if (FileTypeUtils.isArchiveName(localFile1.getName()))
    {
      ToastHelper.showText(this.activity, getText2(R.string.msg_can_not_open_nested_zip), 0);
      return;
    }
    // Looked up by the entry's path, the same key used for extractedFiles.
    File localFile2 = (File)this.extractedFiles.get(str);
    if (localFile2 != null)
    {
      openFile(localFile2.getAbsolutePath());
      return;
    }
    this.pendingEntryPath = str;
    // Created once per archive. browseTo drops it when switching archives, because it is built
    // around the current archive.
    if (this.extractDialog == null)
      this.extractDialog = new ExtractEntryDialog(this, this.activity, this.handler, this.archive);
    ArchiveEntryFile localArchiveEntryFile = (ArchiveEntryFile)localFile1;
    this.extractDialog.setEntryPath(this.pendingEntryPath);
    this.extractDialog.setEntry(localArchiveEntryFile);
    // A password already known for this archive skips the password dialog.
    if (this.password != null)
    {
      this.extractDialog.setPassword(this.password);
      this.extractDialog.show();
      return;
    }
    if (this.passwordDialog == null)
    {
      // Built once, with OK and Cancel buttons (-1 is the positive button, -2 the negative one).
      this.passwordDialog = new PasswordDialog(this.activity, false, true);
      this.passwordDialog.setButton(-1, getString2(R.string.confirm_ok), new PasswordOkListener(this));
      this.passwordDialog.setButton(-2, getString2(R.string.confirm_cancel), new PasswordCancelListener(this));
    }
    // The password dialog appears only for encrypted entries, and then only when the extract
    // dialog still needs a password or none has been typed. Unencrypted entries go straight to the
    // extract dialog.
    if ((localArchiveEntryFile.isEncrypted()) && ((this.extractDialog.needsPassword()) || (!this.passwordDialog.hasPassword())))
      this.passwordDialog.show();
    else
      this.extractDialog.show();
  }

  /**
   * Moves currentDir and currentPath to the named entry without refreshing the list. A missing
   * entry leaves both unchanged, and a read error is only printed.
   */
  public void gotoEntry(String paramString)
  {
    try
    {
      File localFile = this.archive.getEntry(paramString);
      if (localFile != null)
      {
        this.currentDir = localFile;
        this.currentPath = localFile.getAbsolutePath();
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  /**
   * Stays inside the open archive when the archive file part of the new path matches the current
   * one. Any other path reloads a different archive.
   */
  @Override
  public void browseTo(String paramString)
  {
    // Because currentPath must already be set, the first call always takes the reload branch.
    if ((this.currentPath != null) && (PathUtils.getArchiveFilePath(this.currentPath).equals(PathUtils.getArchiveFilePath(paramString))))
    {
      this.currentPath = paramString;
      try
      {
        String str1 = PathUtils.isArchiveRootPath(paramString) ? "/" : PathUtils.getPathInArchive(paramString);
        if (this.archive == null)
          return;
        ArchiveEntryFile localArchiveEntryFile = this.archive.getEntry(str1);
        if (localArchiveEntryFile != null)
          this.currentDir = localArchiveEntryFile;
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        return;
      }
      refresh();
      if (this.pathChangeListener != null)
        this.pathChangeListener.onPathChanged(getCurrentPath(), true);
      return;
    }
    // The old dialog is bound to the previous archive, so it is dropped and rebuilt on the next
    // click.
    if (this.extractDialog != null)
      this.extractDialog = null;
    this.currentPath = paramString;
    if (this.pathChangeListener != null)
      this.pathChangeListener.onPathChanged(getCurrentPath(), true);
    showProgressMessage(getText2(R.string.wait_loading_file));
    if (this.loadThread != null)
      this.loadThread.cancel();
    if (this.archive != null)
      cleanUp();
    // archivePath changes only after cleanUp has run, so cleanUp still deletes the old archive's
    // temporary file.
    this.archivePath = paramString;
    String str = PathUtils.toLocalPath(this.archivePath);
    new Thread(new ArchiveReloadRunnable(this, str)).start();
  }

  /**
   * Selection mode ends first. Without a verified password, CompressTask runs and
   * ExtractPasswordCallback receives the same items and flag to continue the extraction.
   */
  public void extractFiles(List<FileItem> paramList, boolean paramBoolean)
  {
    ((FileExplorerActivity) this.activity).exitSelectionMode();
    String str = PathUtils.toLocalPath(this.archivePath);
    if (this.passwordVerified)
    {
      startExtract(paramList, paramBoolean);
      return;
    }
    new CompressTask(this.activity, true, str, this.encoding, null, new ExtractPasswordCallback(this, str, paramList, paramBoolean)).execute();
  }

  /**
   * fileList is appended to, not replaced; listCurrentDir clears it just before calling here.
   */
  protected void showListing(List<FileItem> paramList)
  {
    showRecyclerView();
    this.fileList.addAll(paramList);
    // The empty message depends on the path. Network paths get a Bluetooth-specific or generic
    // empty text, an unmounted external storage gets its own text, and otherwise the folder is
    // reported as empty.
    if (this.fileList.size() == 0)
    {
      if (PathUtils.isNetworkPath(getCurrentPath()))
      {
        if (PathUtils.isBluetoothPath(getCurrentPath()))
          showEmptyMessageRes(R.string.list_empty_bt);
        else
          showEmptyMessageRes(R.string.list_empty);
      }
      else if (!"mounted".equals(Environment.getExternalStorageState()))
        showEmptyMessageRes(R.string.sdcard_unmounted);
      else
        showEmptyMessageRes(R.string.folder_empty);
    }
    else
      setItems(this.fileList);
  }

  @Override
  public void listCurrentDir(boolean paramBoolean)
  {
    if (this.currentDir == null)
      return;
    String str;
    if ((this.currentDir != null) && (!"/".equals(this.currentDir.getPath())))
      str = this.archivePath + "*" + this.currentDir.getPath();
    else
      str = this.archivePath;
    this.currentPath = str;
    this.selectedItems.clear();
    this.fileList.clear();
    // Each child entry is wrapped in a LocalFileObject so onFileClicked can get the entry back
    // with getFile.
    File[] arrayOfFile = this.currentDir.listFiles();
    ArrayList localArrayList = new ArrayList();
    int i1 = arrayOfFile.length;
    for (int i2 = 0; i2 < i1; i2++)
      localArrayList.add(new LocalFileObject(arrayOfFile[i2]));
    showListing(localArrayList);
  }

  public String getCurrentPath()
  {
    return this.currentPath;
  }

  @Override
  public void onClose()
  {
    cleanUp();
    super.onClose();
  }

  /**
   * Returns null at the archive root so the caller can leave the archive view itself.
   */
  @Override
  public FileItem goBack()
  {
    if ((this.currentDir == null) || ("/".equals(this.currentDir.getPath())))
      return null;
    FileItem localFileItem = goToParent();
    return localFileItem;
  }

  @Override
  public void refresh()
  {
    listCurrentDir(false);
  }

  /**
   * Steps currentDir up one entry, relists, notifies the path listener and returns the new folder.
   * At the root or with no folder it returns null and changes nothing.
   */
  @Override
  public FileItem goToParent()
  {
    if ((this.currentDir == null) || ("/".equals(this.currentDir.getPath())))
      return null;
    this.currentDir = this.currentDir.getParentFile();
    refresh();
    if (this.pathChangeListener != null)
      this.pathChangeListener.onPathChanged(getCurrentPath(), true);
    return new LocalFileObject(this.currentDir);
  }

  @Override
  public boolean isVisible()
  {
    return this.rootView.getVisibility() == View.VISIBLE;
  }

  /**
   * Aborts pending work and clears the cache before closing, and a close failure is only printed.
   */
  protected void closeArchive()
  {
    if (this.archive == null)
      return;
    this.archive.abort();
    this.archive.clearCache();
    try
    {
      this.archive.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public File getCurrentPathAsFile()
  {
    return this.currentDir;
  }

  public ArchiveFile getArchive()
  {
    return this.archive;
  }
}
