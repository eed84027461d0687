/*
 * Turns the batch-rename options into a new name for every selected file and runs FileRenameTask
 * on them. show() builds the dialog around a BatchRenameOptionsView, and its confirm button calls
 * renameFiles. renameFiles reads the checked mode and attaches each computed name to its FileItem
 * under item_rename_new_name. It then starts the task behind a non-cancelable progress dialog and
 * only after that dismisses the options dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvorix.android.pop.app.host.ActivityHost;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.RefreshViewListener;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.FileRenameTask;
import com.pelvorix.task.listener.OperationListener;

import java.text.DecimalFormat;
import java.util.List;

public class BatchRenameDialog {

	Activity activity;

	private List<FileItem> files;

	private String directory;

	private BatchRenameOptionsView optionsView = null;

	public BatchRenameDialog(ActivityHost dialogActivity, List<FileItem> files,
			String directory) {
		super();

		this.activity = dialogActivity.getActivity();
		this.files = files;
		this.directory = directory;
	}

	/**
	 * Creates a fresh options view on each call, so renameFiles needs show() to have run first;
	 * before that optionsView is still null.
	 */
	public void show() {
		this.optionsView = new BatchRenameOptionsView(this, this.activity);
		DialogBuilder builder = new DialogBuilder(this.activity);
		builder.setTitle(R.string.batch_rename);
		builder.setContentView(this.optionsView.getRootView());

		builder.setConfirmButton(R.string.confirm_ok, new ConfirmClickListener(this));
		builder.setCancelButton(R.string.confirm_cancel, new CancelClickListener(this));

		builder.show();
		builder.getDialog();
	}

	final void renameFiles(DialogInterface dialog) {
		String append = this.optionsView.extensionField.getText().toString();
		// A non-empty extension field replaces every file's extension, and a missing leading dot
		// is added: "png" and ".png" both give ".png".
		boolean hasAppend = append == null || "".equals(append) ? false : true;
		if (hasAppend && !append.startsWith(".")) {
			append = "." + append;
		}

		if (this.optionsView.numberRadio.isChecked()) {
			String startValue = this.optionsView.startValueField.getText()
					.toString();
			int startNum = 1;
			int numWidth = 0;
			// An empty start value counts from 1, padded to the digit count of the file total: 12
			// files give width 2, so 01 to 12. A typed value sets both start and width: "007"
			// gives 007, 008 and on.
			if (startValue == null || "".equals(startValue)) {
				numWidth = String.valueOf(this.files.size()).length();
				startNum = 1;
			} else {
				try {
					startNum = Integer.parseInt(startValue);
				} catch (NumberFormatException e) {
					// A start value that is not an integer ends the method quietly. No names are
					// attached, no task starts, and the dialog stays open.
					return;
				}
				numWidth = startValue.length();
			}

			String newName1 = this.optionsView.newName1Field.getText()
					.toString();
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < numWidth; i++) {
				sb.append("0");
			}
			DecimalFormat df = new DecimalFormat(sb.toString());

			boolean hasNewName1 = newName1 == null || "".equals(newName1) ? false
					: true;
			for (int i = 0; i < this.files.size(); i++) {
				FileItem item = this.files.get(i);

				String name = PathUtils.getNameWithoutExtension(item
						.getName());
				String ext = append;
				if (!hasAppend) {
					ext = PathUtils.getExtension(item.getName());
				}

				if (ext == null) {
					ext = "";
				}

				StringBuilder newFileName = new StringBuilder();
				if (hasNewName1) {
					name = newName1;
				}

				newFileName.append(name);
				// The zero pattern pads but never truncates, so 100 at width 2 prints 100. Base
				// "img", start "007" and ".png" give "img007.png".
				newFileName.append(df.format(startNum + i));
				newFileName.append(ext);

				item
						.putExtra("item_rename_new_name", newFileName
								.toString());
			}
		} else if (this.optionsView.newNameRadio.isChecked()) {
			String newName2 = this.optionsView.newName2Field.getText()
					.toString();
			boolean hasNewName2 = newName2 == null || "".equals(newName2) ? false
					: true;

			for (int i = 0; i < this.files.size(); i++) {
				FileItem item = this.files.get(i);

				String name = PathUtils.getNameWithoutExtension(item
						.getName());
				String ext = append;
				if (!hasAppend) {
					ext = PathUtils.getExtension(item.getName());
				}

				if (ext == null) {
					ext = "";
				}

				// Prefix mode keeps each base name and puts the typed text in front: "trip_" with
				// "photo.jpg" gives "trip_photo" followed by the kept or replaced extension.
				StringBuilder newFileName = new StringBuilder();
				if (hasNewName2) {
					newFileName.append(newName2);
				} else {
					newFileName.append("");
				}
				newFileName.append(name);
				newFileName.append(ext);

				item
						.putExtra("item_rename_new_name", newFileName
								.toString());
			}
		}

		FileRenameTask task = new FileRenameTask(this.activity, this.files,
				this.directory);

		OperationListener operationListener = new TaskStatusListener(this);

		task.setDescription(this.activity.getString(R.string.batch_rename));
		task.addTaskStatusChangeListener(operationListener);
		// Only a FileExplorerActivity host also gets a RefreshViewListener that runs after the
		// task.
		if (this.activity instanceof FileExplorerActivity) {
			task.addPostListener(new RefreshViewListener((FileExplorerActivity) this.activity));
		}
		TaskProgressDialog dialog2 = new TaskProgressDialog(
				this.activity, this.activity.getString(R.string.progress_renaming),
						task);
		dialog2.setCancelEnabled(false);
		dialog2.show();

		task.execute();
		dialog.dismiss();
	}
}
