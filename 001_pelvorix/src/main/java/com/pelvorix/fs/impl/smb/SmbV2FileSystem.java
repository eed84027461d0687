package com.pelvorix.fs.impl.smb;

import android.content.Context;
import android.text.TextUtils;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.listener.ProgressListener;
import com.pelvorix.task.listener.ResultCallback;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.Logger;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileDetails;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.ntlm.NtlmException;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.Directory;
import com.hierynomus.smbj.share.DiskEntry;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.PipeShare;
import com.rapid7.client.dcerpc.Interface;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.transport.SMBTransport;
import com.rapid7.helper.smbj.share.NamedPipe;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * SMB2 file operations backed by smbj sessions, cached per server URL.
 */
public class SmbV2FileSystem {

    /**
     * Keyed by the URL from buildSmbUrl, so one session serves every share on a server for one set
     * of credentials. An entry is overwritten when a fresh session is authenticated for the same
     * key.
     */
    private static Map<String, Session> sessionCache;
    static {
        sessionCache = new HashMap<>();
    }

    /**
     * A byteNum of -1 tells the overload below to read through to the end of the file.
     */
    public static InputStream getFileInputStream(String path, long offset){
        Logger.e("SMB2","call getFileInputStream, offset:" + offset);
        return getFileInputStream(path,offset,-1);
    }

    /**
     * Returns null both when offset is past the end of the file and when anything throws. The
     * first case also sets result code 10 on the current BackgroundTask, if there is one.
     */
    public static InputStream getFileInputStream(String path,long offset, long byteNum){

        Logger.e("SMB2","call getFileInputStream, offset:" + offset);

        SmbInputStream smbInputStream = null;

        try {
            String smb2Path = getRelativePath(path);

            DiskShare diskShare = getDiskShare(path);

            BackgroundTask backgroundTask = BackgroundTask.getCurrentTask();
            FileAllInformation fileInfo = diskShare.getFileInformation(smb2Path);

            // An offset equal to the file size is not past the end, so it still yields a stream;
            // for a 100-byte file, offset 100 passes and offset 101 fails.
            if (offset > fileInfo.getStandardInformation().getEndOfFile()){
                if (backgroundTask != null){
                    ResultInfo resultInfo = new ResultInfo("offset > filesize", null);
                    backgroundTask.setTaskResult(10, resultInfo);
                }
            }else {
                long endByte = 0;
                // Otherwise byteNum is handed to SmbInputStream unchanged as its end argument.
                if (byteNum == -1){
                    endByte = fileInfo.getStandardInformation().getEndOfFile();
                }else {
                    endByte = byteNum;
                }
                smbInputStream = new SmbInputStream(diskShare, smb2Path,offset,endByte);
            }

        } catch (Exception e) {
            // Any failure, including a missing file, is swallowed here, and the method returns
            // null.
            e.printStackTrace();
        }

        return smbInputStream;
    }

    public static String buildSmbUrl(String path) {

        if (!TextUtils.isEmpty(path)) {

            String userName = PathUtils.getUserName(path);
            String password = PathUtils.getPassword(path);
            String domain = PathUtils.getDomain(path);
            String serverPart = PathUtils.getServerAddress(path);
            StringBuilder smbUrl = new StringBuilder("smb://");
            if (domain != null) {
                smbUrl.append(domain);
                smbUrl.append(';');
            }
            smbUrl.append(userName);
            smbUrl.append(':');
            smbUrl.append(PathUtils.encodePassword(password));
            smbUrl.append('@');
            smbUrl.append(serverPart).append('/');

            return smbUrl.toString();
        } else {
            return path;
        }
    }

    /**
     * The path must be in the form buildSmbUrl produces, so that it starts with the rebuilt share
     * prefix. The filter and progressListener are used without null checks. The method returns
     * null if the current task is stopped, an empty list if the path is not a directory, and a
     * list of entries otherwise.
     */
    public static List<FileItem> listFiles(final String path, final FileFilter2 filter, ProgressListener<String> progressListener){

        if (TextUtils.isEmpty(path)) {
            return Collections.emptyList();
        }
        Logger.e("SMB2","call listFiles");

        String smbPath = buildSmbUrl(path);

        List<FileItem> result = new LinkedList<>();
        try {
            if (path.equals(smbPath)) {
                return listShares(smbPath);
            }

            String sharePath;
            String shareName = extractShareName(path);
            if (TextUtils.isEmpty(shareName)) {
                return listShares(smbPath);
            }
            sharePath = smbPath + shareName + "/";

            Logger.e("SMB", "path:" + path + ", sharePath:" + sharePath);

            // The share root is accepted with or without its trailing slash and is listed from the
            // share's top level.
            if (path.equals(sharePath) || (path + "/").equals(sharePath)){
                return listShareContents(sharePath);
            }

            String relativePath = toWindowsPath(path.substring(sharePath.length()));
            if (relativePath.endsWith("\\")) {
                relativePath = relativePath.substring(0, relativePath.length() - 1);
            }

            Logger.e("SMB", "path:" + path + ", real path:" + relativePath);

            DiskShare diskShare = getDiskShare(path);

            FileAllInformation fileInfo = diskShare.getFileInformation(relativePath);
            Logger.e("SMB","属性！"+fileInfo);
            EnumSet<FileAttributes> attr = EnumWithValue.EnumUtils.toEnumSet(
                    fileInfo.getBasicInformation().getFileAttributes(), FileAttributes.class);
            // A plain file has no children, so it lists as empty rather than failing.
            if (!attr.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) {
                Logger.e("SMB","不是目录！"+relativePath);
                return Collections.emptyList();
            }

            Directory directory = diskShare.openDirectory(relativePath,
                    EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_READ_ATTRIBUTES), null,
                    EnumSet.of(SMB2ShareAccess.FILE_SHARE_DELETE, SMB2ShareAccess.FILE_SHARE_WRITE,
                            SMB2ShareAccess.FILE_SHARE_READ),
                    SMB2CreateDisposition.FILE_OPEN, null);

            // The handle is closed right after list() because the listed entries stay in memory.
            List<FileIdBothDirectoryInformation> fileList = directory.list();
            directory.close();

            BackgroundTask backgroundTask = BackgroundTask.getCurrentTask();

            if (fileList != null) {
                for (FileIdBothDirectoryInformation file:fileList){

                    // A stopped task returns null rather than the partial list, so callers must
                    // tell null apart from empty.
                    if (backgroundTask != null && backgroundTask.taskStopped()) {
                        return null;
                    }

                    // The folder itself (".") and its parent ("..") are not entries.
                    if (file != null && !file.getFileName().equals(".") && !file.getFileName().equals("..")){
                        // Child paths are path + name, which assumes path ends with '/'.
                        String absoPath = path + file.getFileName();
                        SmbjFileEntry smbjFileEntry = new SmbjFileEntry(file.getFileName(), file.getFileAttributes(),
                                file.getEndOfFile(), file.getLastWriteTime().toEpochMillis(), absoPath);

                        if (filter.accept(smbjFileEntry)) {
                            result.add(smbjFileEntry);
                        }

                        // Progress is reported for every entry, even ones the filter rejects.
                        // Cancellation is checked only after reporting, so the entry being
                        // processed is kept if it was accepted.
                        progressListener.onProgress(smbjFileEntry.getAbsolutePath());

                        if (progressListener.isCancelled()) {
                            break;
                        }

                    }
                }
            }
            return result;
        } catch (NtlmException ntlmEx) {
            // Authentication failures stay NtlmException so callers can react to bad credentials
            // separately.
            throw ntlmEx;
        } catch (Throwable throwable) {
            // rethrow lets the wrapped exception leave without a throws clause on this method.
            throw rethrow(new FileSystemException(throwable));
        }
    }

    public static void adjustDestFileProperties(String dest, FileItem sourceFile) {
        Logger.e("SMB2","call adjustDestFileProperites");
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(Context context, String path, ResultCallback callback) throws FileSystemException {

        // Returns true only when the entry was found and removed. The callback gets onError only
        // when the existence check fails after the attribute query succeeded.
        Logger.e("SMB2","call deleteFile");

        String smb2Path ;
        DiskShare diskShare;
        boolean retVal = false;

        try {

            smb2Path = getRelativePath(path);

            diskShare = getDiskShare(path);

            // onStart is called before the type check, so it fires even for paths that turn out to
            // be missing.
            callback.onStart(path, new long[0]);

            // For a missing path this query itself throws SMBApiException, which is handled by the
            // catch below instead of reaching the existence checks.
            boolean isDir = EnumWithValue.EnumUtils
                    .toEnumSet(diskShare.getFileInformation(smb2Path).getBasicInformation().getFileAttributes(),
                            FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (isDir){
                if (!diskShare.folderExists(smb2Path)){
                    FileNotFoundException fileNotFoundException = new FileNotFoundException(smb2Path);
                    callback.onError(fileNotFoundException);
                    Logger.e("SMB","文件夹不存在："+path);
                    return retVal;
                }
                // Passing true removes the folder together with its contents.
                diskShare.rmdir(smb2Path == null ? "" : smb2Path,true);
            }else {
                if (diskShare.fileExists(smb2Path)){
                    diskShare.rm(smb2Path);
                }else {
                    FileNotFoundException fileNotFoundException = new FileNotFoundException(smb2Path);
                    callback.onError(fileNotFoundException);
                    Logger.e("SMB","文件不存在："+smb2Path);
                    return retVal;
                }
            }
            retVal = true;

        } catch (SMBApiException smbException) {
            // A failed tree connect means the share could not be reached at all, so it is raised
            // instead of being reported as a false result.
            if (smbException.getFailedCommand() == SMB2MessageCommandCode.SMB2_TREE_CONNECT) {
                throw new FileSystemException(smbException);
            }

            // Other statuses, including name- and path-not-found, leave retVal false, and the
            // method returns false.
            NtStatus ntStatus = smbException.getStatus();
            if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.getValue() ) {

            }else if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND.getValue()){

            }

        } catch (SMBRuntimeException transportEx) {
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    /**
     * Both paths are resolved against the share of fromPath. The share segment of toPath is not
     * used to pick a connection, so the rename stays within the source share.
     */
    public static boolean renameFile(String fromPath, String toPath) throws FileSystemException {

        Logger.e("SMB2","call renameFile");

        String smb2FromPath, smb2ToPath;
        DiskShare diskShare;

        try {
            smb2FromPath = getRelativePath(fromPath);
            smb2ToPath = getRelativePath(toPath);

            // The FileSystemExceptions thrown below for a missing source are caught by the outer
            // catch and wrapped again.
            diskShare = getDiskShare(fromPath);

            FileAllInformation fileInfo = diskShare.getFileInformation(smb2FromPath);

            boolean isDir = EnumWithValue.EnumUtils
                    .toEnumSet(fileInfo.getBasicInformation().getFileAttributes(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
            if (isDir){
                if (!diskShare.folderExists(smb2FromPath)){
                    Logger.e("SMB","文件夹不存在："+fromPath);
                    throw new FileSystemException(new FileNotFoundException(fromPath));
                }
            }else {
                if (!diskShare.fileExists(smb2FromPath)){
                    Logger.e("SMB","文件不存在："+fromPath);
                    throw new FileSystemException(new FileNotFoundException(fromPath));
                }
            }

            // The handle is opened with DELETE access for the rename, and try-with-resources
            // closes it whether or not rename succeeds.
            try (DiskEntry entry = diskShare.open(smb2FromPath, EnumSet.of(AccessMask.DELETE), null,
                    SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                entry.rename(smb2ToPath);
            }

            return true;

        }catch (Exception ex){
            throw new FileSystemException(ex);
        }
    }

    /**
     * Returns false without changes when the target already exists. Errors from the share, such as
     * a missing parent folder, are wrapped as FileSystemException.
     */
    public static boolean createFile(String path, boolean isDirectory) throws FileSystemException {

        Logger.e("SMB2","call createFile");

        String smb2Path;
        DiskShare diskShare;

        boolean retVal = true;

        try {

            smb2Path = getRelativePath(path);

            diskShare = getDiskShare(path);

            if (isDirectory){

                if (!diskShare.folderExists(smb2Path)){
                    // This is a single mkdir call on the relative path.
                    diskShare.mkdir(smb2Path);
                }else {
                    Logger.e("SMB","目录已经存在："+smb2Path);
                    return false;
                }
            }else {
                if (!diskShare.fileExists(smb2Path)){
                    // FILE_CREATE fails if the file appears between the check and this call. The
                    // handle is closed at once, leaving an empty file.
                    diskShare.openFile(smb2Path, EnumSet.of(AccessMask.GENERIC_WRITE), null, SMB2ShareAccess.ALL,
                            SMB2CreateDisposition.FILE_CREATE, null).close();
                }else {
                    Logger.e("SMB","文件已经存在："+smb2Path);
                    return false;
                }
            }

        }catch (SMBRuntimeException te){
            throw new FileSystemException(te);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    /**
     * Synchronized on the class, so concurrent callers do not interleave their lookups or updates
     * of the session cache from here.
     */
    public static synchronized DiskShare getDiskShare(String path){

        String shareName = extractShareName(path);//get share name

        Session session = getOrCreateSession(path);

        // When the path has no share segment, shareName is the empty string. The cast assumes the
        // named share is a disk share.
        return (DiskShare) session.connectShare(shareName);
    }

    /**
     * position is passed through to SmbOutputStream as its starting write offset.
     */
    public static OutputStream getFileOutputStream(String path, long position) throws FileSystemException{

        Logger.e("SMB2","call getFileOutputStream, offset:" + position);

        String smbPath;
        OutputStream outputStream = null;

        try {
            smbPath = getRelativePath(path);

            DiskShare diskShare = getDiskShare(path);

            outputStream = new SmbOutputStream(diskShare, smbPath, position);
        } catch (Exception e){
            throw new FileSystemException(e);
        }

        return outputStream;
    }

    /**
     * Returns true when an SMB2 session can be obtained for the given path.
     */
    public static boolean isSmb2(String path){

        // False comes only from an empty path or a null session. Connection failures are not
        // caught, so they propagate to the caller instead of yielding false.
        boolean isSupport = false;

        if (!TextUtils.isEmpty(path)){

            Session session ;
            try {
                Logger.e("SMB", "judge smb2 for:" + path);

                session = getOrCreateSession(path);

            }catch (NtlmException ntlmExcp){
                Logger.e("SMB", FexApplication.getInstance().getResources().
                        getString(R.string.auth_failed));
                    // The failure is logged with the app's auth-failed string and then rethrown
                    // unchanged.
                    throw ntlmExcp;
            }
            if (session != null){
                isSupport = true;
            }

            if (isSupport){
                Logger.e("SMB","支持SMB2！！！");
            }
        }

        return isSupport;
    }

    /**
     * A missing path is reported as false through the SMBApiException branch, not through the
     * checks below.
     */
    public static boolean exists(String path) throws FileSystemException{

        Logger.e("SMB2", "call exists");

        String smbPath;
        DiskShare diskShare;
        boolean isExist = false;

        try {

            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            // The attribute query decides whether the folder or the file existence check applies.
            boolean isDir = EnumWithValue.EnumUtils
                    .toEnumSet(diskShare.getFileInformation(smbPath).getBasicInformation().getFileAttributes(),
                            FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (isDir){

                isExist = diskShare.folderExists(smbPath);
            }else {

                isExist = diskShare.fileExists(smbPath);
            }
        }catch (SMBApiException smbException) {
            // Tree-connect failures are raised because they say nothing about whether the path
            // exists.
            if (smbException.getFailedCommand() == SMB2MessageCommandCode.SMB2_TREE_CONNECT) {
                throw new FileSystemException(smbException);
            }

            // Any other status leaves isExist false.
            NtStatus ntStatus = smbException.getStatus();

            if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.getValue() ) {

            }else if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND.getValue()){

            }

        }catch (SMBRuntimeException transportEx) {
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return isExist;
    }

    /**
     * Returns true both when it creates the folder and when the folder already exists.
     */
    public static boolean mkDirs(String path) throws FileSystemException{

        Logger.e("SMB2","call mkDirs");

        String smbPath;
        DiskShare diskShare;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            // Only the full relative path is tested and passed to mkdir; intermediate folders are
            // not walked.
            if (!diskShare.folderExists(smbPath)){
                diskShare.mkdir(smbPath);
            }

            return true;

        }catch (SMBRuntimeException transportEx){
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }
    }

    /**
     * Returns 0 for directories and for files that fail the existence check. A missing path throws
     * from the attribute query and is wrapped.
     */
    public static long getFileLength(String path) throws FileSystemException{

        Logger.e("SMB2", "call getFileLength");

        String smbPath;
        DiskShare diskShare;
        long retVal = 0;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            FileAllInformation fileInfo = diskShare.getFileInformation(smbPath);

            boolean isDir = EnumWithValue.EnumUtils
                    .toEnumSet(fileInfo.getBasicInformation().getFileAttributes(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            // Directories keep the default length of 0.
            if (!isDir){

                if (diskShare.fileExists(smbPath)){

                    retVal = fileInfo.getStandardInformation().getEndOfFile();
                }
            }
        }catch (SMBRuntimeException transportEx){
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    /**
     * The answer comes from the directory attribute bit of the entry. A missing path throws
     * instead of returning false.
     */
    public static boolean isDir(String path) throws FileSystemException{

        Logger.e("SMB2","call isDir");

        String smbPath;
        DiskShare diskShare;
        boolean isDir = false;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            FileAllInformation fileInfo = diskShare.getFileInformation(smbPath);

            isDir = EnumWithValue.EnumUtils
                    .toEnumSet(fileInfo.getBasicInformation().getFileAttributes(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);


        }catch (SMBRuntimeException transportEx){
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return isDir;
    }

    /**
     * Fills the timestamps, the writable and hidden flags, and the directory flag from the
     * attributes. Directories get child counts; files get type and size.
     */
    public static FileDetails getFileInfo(String path) throws FileSystemException{

        Logger.e("SMB2","call getFileInfo");

        String smbPath;
        DiskShare diskShare;
        FileDetails fileDetails = null;

        try {
            smbPath = getRelativePath(path);

            fileDetails = new FileDetails(path);

            diskShare = getDiskShare(path);

            FileAllInformation fileInfo = diskShare.getFileInformation(smbPath);

            EnumSet<FileAttributes> attributes = EnumWithValue.EnumUtils.toEnumSet(
                    fileInfo.getBasicInformation().getFileAttributes(), FileAttributes.class);

            fileDetails.lastModified = fileInfo.getBasicInformation().getLastWriteTime().toEpochMillis();
            fileDetails.createdTime = fileInfo.getBasicInformation().getCreationTime().toEpochMillis();
            // Writable means only that the read-only attribute is absent.
            fileDetails.writable = !attributes.contains(FileAttributes.FILE_ATTRIBUTE_READONLY);
            fileDetails.hidden = attributes.contains(FileAttributes.FILE_ATTRIBUTE_HIDDEN);

            fileDetails.isDirectory = attributes.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (fileDetails.isDirectory){
                Directory directory = diskShare.openDirectory(smbPath,
                        EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_READ_ATTRIBUTES), null,
                        EnumSet.of(SMB2ShareAccess.FILE_SHARE_DELETE, SMB2ShareAccess.FILE_SHARE_WRITE,
                                SMB2ShareAccess.FILE_SHARE_READ),
                        SMB2CreateDisposition.FILE_OPEN, null);

                List<FileIdBothDirectoryInformation> fileList = directory.list();

                // The counts cover direct children only, not nested ones.
                for (FileIdBothDirectoryInformation file:fileList){
                    if (file.getFileName().equals(".") || file.getFileName().equals("..")) {
                        continue;
                    }

                    EnumSet<FileAttributes> tempAttrs = EnumWithValue.EnumUtils
                            .toEnumSet(file.getFileAttributes(),FileAttributes.class);


                    // A child with neither the directory nor the archive attribute is counted in
                    // neither total.
                    if (tempAttrs.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY)){
                        fileDetails.folderCount += 1;
                    }else if (tempAttrs.contains(FileAttributes.FILE_ATTRIBUTE_ARCHIVE)){
                        fileDetails.fileCount += 1;
                    }
                }

                directory.close();
            }else {
                // Directories leave type and size at whatever FileDetails defaults to.
                fileDetails.type = "File";
                fileDetails.size = fileInfo.getStandardInformation().getEndOfFile();
            }
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return fileDetails;
    }

    /**
     * Always writes from offset 0.
     */
    public static OutputStream getOutputStream(String path) throws FileSystemException{
        OutputStream outputStream;
        try {
            outputStream = getFileOutputStream(path,0);
        } catch (Exception e) {
            throw new FileSystemException(e);
        }
        return outputStream;
    }

    /**
     * Returns null on any error, including a missing path, after printing the stack trace.
     */
    public static FileItem getFileObject(String path) {
        Logger.e("SMB2","call getFileObject:" + path);

        String smbPath;
        DiskShare diskShare = null;
        FileItem fileItem = null;

        try {
            smbPath = getRelativePath(path);

            // A share root has no relative path, so it is represented as a directory entry without
            // querying the server.
            if (smbPath == null){
                fileItem = new SmbjFileEntry(path,true);
                return fileItem;
            }

            diskShare = getDiskShare(path);

            FileAllInformation fileInfo = diskShare.getFileInformation(smbPath);

            // The name is the last backslash-separated segment; for "a\\b.txt" that is "b.txt".
            fileItem = new SmbjFileEntry(smbPath.substring(smbPath.lastIndexOf('\\') + 1),
                    fileInfo.getBasicInformation().getFileAttributes(),
                    fileInfo.getStandardInformation().getEndOfFile(),
                    fileInfo.getBasicInformation().getLastWriteTime().toEpochMillis(), path);

        } catch (SMBRuntimeException transportEx) {
            transportEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return fileItem;
    }

    private static String extractShareName(String path){
        StringBuilder sharePath = new StringBuilder(path);

        int shareIndex = sharePath.indexOf("/", "smb://".length());
        String shareRealPath = null;
        if (shareIndex != -1) {
            shareRealPath = sharePath.substring(shareIndex);
        }

        String shareName;

        if (TextUtils.isEmpty(shareRealPath) || shareRealPath.equals("/")){
            Logger.e("SMB","no find the share name!");
            return "";
        }

        // A part made only of slashes, such as "//", splits into an empty array, so the length
        // check is needed.
        String[] components = shareRealPath.split("/");

        if (components.length == 0){
            Logger.e("SMB","no find the share name!");
            return "";
        }

        for (int i = 0; i < components.length ; i++){
            if (!TextUtils.isEmpty(components[i])){
                shareName = components[i];
                Logger.e("SMB","find the share name:" + shareName);
                return shareName;
            }
        }

        Logger.e("SMB","no find the share name!");

        return "";
    }

    private static ConnectionInfo parseConnectionInfo(String path) {
        String userName = PathUtils.getUserName(path);
        String password = PathUtils.getPassword(path);
        String domain = PathUtils.getDomain(path);

        String serverPart = PathUtils.getServerAddress(path);

        StringBuilder sharePath = new StringBuilder(path);

        int shareIndex = sharePath.indexOf("/", "smb://".length());
        String shareRealPath = null;
        if (shareIndex != -1) {
            shareRealPath = sharePath.substring(shareIndex);
        }

        ConnectionInfo info = new ConnectionInfo();
        info.host = serverPart;

        info.path = shareRealPath;

        // A missing domain is replaced with "?" before it reaches the AuthenticationContext.
        if (domain == null) {
            domain = "?";
        }
        info.domain = domain;
        info.user = userName;
        info.password = password;

        return info;
    }

    private static String toWindowsPath(String path) {
        return path.replace('/', '\\');
    }

    /**
     * Returns null for an empty path, for a path with no share, or for the share root itself.
     * Otherwise it returns the backslash-separated path inside the share, without a trailing
     * separator.
     */
    static String getRelativePath(String path){
        String smbPath ;

        String shareName = null;

        String sharePath;

        if (TextUtils.isEmpty(path)){
            return null;
        }

        smbPath = buildSmbUrl(path);
        if (TextUtils.isEmpty(smbPath)){
            return null;
        }

        shareName = extractShareName(path);
        if (TextUtils.isEmpty(shareName)){
            return null;
        }

        sharePath = smbPath + shareName + "/";

        // A trailing slash is added before comparing, so both ".../docs" and ".../docs/" count as
        // the share root.
        String pathWithSlash = path.endsWith("/") ? path : path + "/";

        if (pathWithSlash.equals(sharePath)) {
            Logger.e("SMB2", "no relative path!!");
            return null;
        }
        // This substring assumes path starts with the rebuilt sharePath, i.e. that it already uses
        // the encoded password form.
        String relativePath = toWindowsPath(path.substring(sharePath.length()));

        if (relativePath.endsWith("\\")) {
            relativePath = relativePath.substring(0, relativePath.length() - 1);
        }

        Logger.e("SMB2","path:" + path + ", sharePath:"+ sharePath + ", realPath:" + relativePath);

        return relativePath;
    }

    /**
     * A cached session is reused only while its connection still reports connected. Otherwise a
     * new connection is made and authenticated, and the result replaces the cache entry.
     */
    private static Session getOrCreateSession(String path){
        // The key drops share and path, so every path on one server with the same credentials maps
        // to the same session.
        String sessionCacheKey = buildSmbUrl(path);

        ConnectionInfo connectionInfo = parseConnectionInfo(sessionCacheKey);

        Session session = sessionCache.get(sessionCacheKey);

        if (session != null){
            // A dropped connection makes the cached session unusable; setting it to null forces a
            // new connection below.
            if (!session.getConnection().isConnected()){
                Logger.e("SMB", "close session due to connection exception");
                session = null;
            }
        }

        if (session == null) {
            Logger.e("SMB","new create session");

            com.hierynomus.smbj.d smbClient = new com.hierynomus.smbj.d();

            Connection connection = null;
            IOException ioExcption = null;
            int connectCount = 0;

            // up to three connection attempts
            while (connectCount < 3) {
                try {
                    connection = smbClient.a(connectionInfo.host);
                    break;
                } catch (IOException io) {
                    io.printStackTrace();
                    // Each failure is wrapped and kept, so only the exception from the last
                    // attempt is rethrown.
                    ioExcption = new IOException(io);
                    Logger.e("SMB", "重连接..." + ":" + connectCount++);
                }
            }
            if (connection != null) {
                Logger.e("SMB", "成功连接协商！！！");
            } else {
                // rethrow lets the checked IOException leave a method without a throws clause.
                throw rethrow(ioExcption);
            }

            // A null password becomes an empty char array.
            AuthenticationContext smbAuth = new AuthenticationContext(
                    connectionInfo.user,
                    connectionInfo.password == null ? new char[0] : connectionInfo.password.toCharArray(),
                    connectionInfo.domain);

            try {
                session = connection.authenticate(smbAuth);
                // The session is cached only after authentication succeeds, so failed logins leave
                // no entry.
                sessionCache.put(sessionCacheKey,session);

            } catch (NtlmException ntlmExcp) {
                Logger.e("SMB", "但是登录失败！！！");
                throw ntlmExcp;
            } catch (SMBApiException apiExcp) {
                Logger.e("SMB", "但是登录失败！！！");
                // Server-side login rejections are converted to NtlmException, so callers see one
                // exception type for authentication failures.
                throw new NtlmException(apiExcp.getMessage(), apiExcp);
            }

            Analytics.getInstance()
                    .trackEvent("SMB2", "success");

            Logger.e("smb2", "reportEvent");

        }else {
            Logger.e("SMB","get cached session");
        }

        return session;
    }

    /**
     * Returns null on any failure except NtlmException, including a non-zero status from the
     * request, which ServerService raises as RPCException, caught below. Only disk shares become
     * items: printer (1) and IPC (3) types are left out. The pipe and the IPC$ share are released
     * in finally, and errors while releasing are ignored.
     */
    private static List<FileItem> listShares(String path)  {
        List<FileItem> shares = null;
        if (!TextUtils.isEmpty(path)) {
            PipeShare ipc = null;
            NamedPipe pipe = null;
            try {
                try {
                    Session session = getOrCreateSession(path);
                    ipc = (PipeShare) session.connectShare("IPC$");
                    pipe = new NamedPipe(session, ipc, "srvsvc");
                    RPCTransport transport = new SMBTransport(pipe);
                    // The srvsvc pipe must be bound to the service interface before getShares1 can
                    // be called on it.
                    transport.bind(Interface.SRVSVC_V3_0, Interface.NDR_32BIT_V2);

                    List<NetShareInfo1> fileEntries = new ServerService(transport).getShares1();
                    shares = new ArrayList<>();

                    Logger.e("SMB","entry num:" + fileEntries.size());

                    for (NetShareInfo1 entry :fileEntries){
                        Logger.e("SMB","entry:"+ entry.getType());
                        Logger.e("SMB","entry:"+ entry.getNetName());
                        Logger.e("SMB","entry:"+ entry);
                        // Masking keeps the low 16 bits, so flag bits set higher up do not affect
                        // the type test; an IPC share with a high flag bit set still masks to 3.
                        if ((entry.getType() & 0xFFFF) != 1 && (entry.getType() & 0xFFFF) != 3){
                            // Each share is a directory entry whose path is the server URL
                            // followed by the share name.
                            shares.add(new SmbjFileEntry(path + entry.getNetName(),true));
                        }
                    }
                } catch (NtlmException ntlmExcp) {
                    throw ntlmExcp;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            } finally {
                // Everything is released in reverse order of acquisition: the pipe first, then the
                // IPC$ share.
                try {
                    if (pipe != null) {
                        pipe.close();
                    }
                    if (ipc != null) {
                        ipc.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            shares = Collections.emptyList();
        }
        return shares;
    }

    /**
     * Lists the share's top level through list(""). Unlike listFiles, it applies no filter and
     * makes no progress or cancellation checks.
     */
    private static List<FileItem> listShareContents(String path) {
        List<FileItem> result;
        if (TextUtils.isEmpty(path)) {
            return Collections.emptyList();
        }

        DiskShare diskShare = getDiskShare(path);

        List<FileIdBothDirectoryInformation> fileList = diskShare.list("");

        result = new ArrayList<>(fileList.size());

        for (FileIdBothDirectoryInformation file : fileList){
            if (file.getFileName().equals(".") || file.getFileName().equals("..")) {
                continue;
            }
            String absoPath = path + file.getFileName();
            result.add(new SmbjFileEntry(file.getFileName(), file.getFileAttributes(), file.getEndOfFile(),
                    file.getLastWriteTime().toEpochMillis(), absoPath));
        }

        return result;
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw rethrow(x)", which satisfies
        // the compiler's flow checks.
        throw (T) t;
    }
}
