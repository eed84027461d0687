/*
 * Decrypts the encrypted files among a selection as a background task. task() runs an
 * EncryptedFileScanner and then asks for a PasswordDecision. It decrypts each found file with
 * FileDecrypter, collecting output paths and media paths by kind. postTask then hands those paths
 * to the MediaStore or the media libraries. The shared scanner field lets requestStop reach a
 * running scan.
 */
package com.pelvorix.fs.task;

import android.app.Activity;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.MediaFileUtils;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.audio.AudioLibrary;
import com.pelvorix.fs.impl.image.ImageLibrary;
import com.pelvorix.fs.impl.media.MediaStoreInsertException;
import com.pelvorix.fs.impl.media.MediaStoreUtils;
import com.pelvorix.fs.impl.video.VideoLibrary;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.util.EncryptException;
import com.pelvorix.fs.util.FileDecrypter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.TaskResult;
import com.pelvorix.task.decision.PasswordDecision;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DecryptTask extends BackgroundTask {
	private Activity activity;
	private List<FileItem> files;
	private List<String> audioPaths = new ArrayList<String>();
	private List<String> videoPaths = new ArrayList<String>();
	private List<String> imagePaths = new ArrayList<String>();
	private List<String> mediaStorePaths = new ArrayList<String>();
	private List<String> mediaStoreFolders = new ArrayList<String>();
	private int mediaFlags = 1;
	/**
	 * Output path of the first file decrypted successfully; it stays null if none succeeds.
	 */
	private String outputPath = null;

	public DecryptTask(Activity activity, List<FileItem> files) {
		this.activity = activity;
		this.files = files;

		// The title lists at most five names: seven files give "a , b , c , d , e , ...", while
		// exactly five omit the ellipsis.
		int count = this.files.size();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			FileItem file = this.files.get(i);
			sb.append(file.getName());
			if (i + 1 != count) {
				sb.append(" , ");
				if (i >= 4) {
					sb.append("...");
					break;
				}
			}
		}

		processData.title = sb.toString();
		processData.showSpeed = false;
		processData.sizeBased = false;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public List<FileItem> getFiles() {
		return files;
	}

	@Override
	public boolean canHide() {
		return false;
	}

	@Override
	public void handleMessage(int msg, Object... obj) {
		// Message 2 adds obj[0] bytes to the processed total and names obj[1] as the current item;
		// message 9 sets the current item's done and total sizes. Both need Long values where they
		// are cast.
		switch (msg) {
		case 2:
			processData.processedSize += (Long) obj[0];
			processData.currentItem = (String) obj[1];
			break;
		case 9:
			processData.itemProcessedSize = (Long) obj[0];
			processData.itemTotalSize = (Long) obj[1];
			break;
		default:
			super.handleMessage(msg, obj);
			break;
		}

	}

	EncryptedFileScanner scanner = null;

	@Override
	protected void postTask() {
		super.postTask();

		insertIntoMediaStore();
	}

	@Override
	public void requestStop() {
		// Forwards the stop to the scanner, once created, so a scan in progress also ends.
		if (scanner != null) {
			scanner.requestStop();
		}

		super.requestStop();
	}

	boolean finished = false;

	private boolean scanEncryptedFiles() {
		boolean scanned = false;
		scanner = new EncryptedFileScanner(files, FileManager.getInstance());
		scanner.addProgressListeners(getProgressListeners());
		scanner.execute(false);

		// Any status other than 4 copies the scanner's result code and info into this task and
		// returns false.
		if (scanner.getTaskStatus() != 4) {
			// the scan did not finish, pass its result on
			TaskResult scanResult = scanner.getTaskResult();
			setTaskResult(scanResult.resultCode, scanResult.info);
		} else if (scanner.encryptedFiles.size() == 0) {
			Exception exception = new Exception(FexApplication.getInstance().getResources()
					.getString(R.string.no_encrypted_files));
			setTaskResult(10000, new ResultInfo(exception.getMessage(), exception));
		} else {
			processData.totalCount = scanner.encryptedFiles.size();
			scanned = true;
		}
		return scanned;
	}

	@Override
	public boolean task() {
		List<String> outputFiles = new ArrayList<String>();
		List<String> wrongPwdFiles = new ArrayList<String>();
		boolean result = false;

		try {
			if (!scanEncryptedFiles()) {
				return false;
			}

			finished = false;
			onProgress(processData);

			PasswordDecision dialogRet = (PasswordDecision) getDecision(PasswordDecision.class);
			// A null password text ends the task with code 1 before any file is touched.
			if (dialogRet.text == null) {
				setTaskResult(1, null);
				return false;
			}

			ScanMonitorThread sm = new ScanMonitorThread(this);
			sm.start();

			result = false;
			for (int k = 0; k < scanner.encryptedFiles.size(); k++) {
				if (taskStopped()) {
					return false;
				}

				FileItem file = scanner.encryptedFiles.get(k);

				processData.currentItem = file.getName();
				onProgress(processData);

				FileDecrypter encoder = new FileDecrypter(file, dialogRet.text, dialogRet.option);
				try {
					result = encoder.decrypt();
				} catch (EncryptException e) {
					// Any EncryptException skips the file; only the exact message "Password is
					// incorrect" records it for the wrong-password error after the loop.
					if ("Password is incorrect".equals(e.getMessage())) {
						wrongPwdFiles.add(file.getName());
					}
					continue;
				}

				// A false return aborts the whole task with code 10000 naming this file, and later
				// files are left undone.
				if (!result) {
					setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getResources()
							.getString(R.string.operation_failed) + ": " + file.getName(), null));
					return false;
				}

				if (outputPath == null) {
					outputPath = encoder.getOutputPath();
				}

				// The check uses the encrypted source path, which insertIntoMediaStore later
				// removes from the MediaStore.
				if (PathUtils.needsMediaScan(file.getAbsolutePath())) {
					mediaStorePaths.add(file.getAbsolutePath());
					mediaFlags |= MediaFileUtils.collectMediaFile(new File(encoder.getOutputPath()), audioPaths,
							videoPaths, imagePaths, mediaStoreFolders);
				}

				outputFiles.add(encoder.getOutputPath());
				processData.processedCount = k + 1;
			}

			// One wrong password fails the task with code 10000 even when other files decrypted.
			if (wrongPwdFiles.size() > 0) {
				Exception exception = new Exception(FexApplication.getInstance().getResources()
						.getString(R.string.msg_wrong_password));
				setTaskResult(10000, new ResultInfo(exception.getMessage(), exception));
				return false;
			}

			setTaskResult(0, null);

			// This is the value of the last decrypt call that did not throw, or false when every
			// file threw.
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			setTaskResult(10000, new ResultInfo(e.getMessage(), e));
			return result;
		} finally {
			// The finally block runs on every exit, including early returns, so outputs made so
			// far are still announced.
			finished = true;

			FileSystemManager.getInstance().notifyFilesAdded(outputFiles);

		}

	}

	/**
	 * Either removes the source paths and inserts the collected folders through MediaStoreUtils,
	 * or adds each non-empty path list to its library; a MediaStoreInsertException is logged and
	 * reported, not thrown.
	 */
	protected void insertIntoMediaStore() {
		try {
			if (DeviceUtil.useMediaStore()) {
				MediaStoreUtils.removeFiles(mediaStorePaths);
				MediaStoreUtils.insertFiles(mediaStoreFolders, null);
			} else {
				if (audioPaths.size() > 0) {
					AudioLibrary.getInstance().addFiles(audioPaths);
				}

				if (videoPaths.size() > 0) {
					VideoLibrary.getInstance().addFiles(videoPaths);
				}

				if (imagePaths.size() > 0) {
					ImageLibrary.getInstance().addFiles(imagePaths);
				}
			}
		} catch (MediaStoreInsertException e) {
			e.printStackTrace();
			MediaFileUtils.reportMediaStoreError();
		}
	}
}
