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
import com.hierynomus.ntlm.NtlmException;
import com.hierynomus.smbj.common.SMBApiException;
import com.hierynomus.smbj.smb2.SMB2CreateDisposition;
import com.hierynomus.smbj.smb2.SMB2ShareAccess;
import com.hierynomus.smbj.transport.TransportException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jcifs.smb.FileEntry;
import jcifs.smb.SmbException;

/**
 * SMB2 file operations backed by smbj sessions, cached per server URL.
 */
public class SmbV2FileSystem {

    /**
     * Keyed by the URL from buildSmbUrl. That key carries domain, user and encoded password, so
     * different credentials on the same host get separate sessions. Entries are never removed,
     * only replaced. Access through getDiskShare is serialized by its class lock; isSmb2 and
     * listShares reach getOrCreateSession without it.
     */
    private static Map<String, com.hierynomus.smbj.b.a_2> sessionCache;
    static {
        sessionCache = new HashMap<>();
    }

    public static InputStream getFileInputStream(String path, long offset){
        Logger.e("SMB2","call getFileInputStream, offset:" + offset);
        return getFileInputStream(path,offset,-1);
    }

    /**
     * Returns null when the offset is beyond the value from the file info, and on any exception.
     * In the first case code 10 is also set on the current background task, if one exists. byteNum
     * of -1 takes the end position from the file info. Any other value is passed to the stream
     * unchanged as its end argument.
     */
    public static InputStream getFileInputStream(String path,long offset, long byteNum){

        Logger.e("SMB2","call getFileInputStream, offset:" + offset);

        SmbInputStream smbInputStream = null;

        try {
            String smb2Path = getRelativePath(path);

            com.hierynomus.smbj.c.b_2 diskShare = getDiskShare(path);

            BackgroundTask backgroundTask = BackgroundTask.getCurrentTask();
            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smb2Path);

            if (offset > fileInfo.c()){
                if (backgroundTask != null){
                    ResultInfo resultInfo = new ResultInfo("offset > filesize", null);
                    backgroundTask.setTaskResult(10, resultInfo);
                }
            }else {
                long endByte = 0;
                if (byteNum == -1){
                    endByte = fileInfo.c();
                }else {
                    endByte = byteNum;
                }
                smbInputStream = new SmbInputStream(diskShare, smb2Path,offset,endByte);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return smbInputStream;
    }

    /**
     * Keeps only scheme, optional "domain;", user, encoded password and host, ending in '/'. The
     * result is both the session cache key and the prefix that relative paths are cut from. An
     * empty path is returned as is.
     */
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
     * Callers must pass a non-null filter and progressListener; both are used without checks.
     * Returns null if the current background task was stopped, and a partial list if the listener
     * cancels. NtlmException passes through unchanged. Any other failure is wrapped in
     * FileSystemException and thrown unchecked, because this method declares no checked
     * exceptions.
     */
    public static List<FileItem> listFiles(final String path, final FileFilter2 filter, ProgressListener<String> progressListener){

        if (TextUtils.isEmpty(path)) {
            return Collections.emptyList();
        }
        Logger.e("SMB2","call listFiles");

        String smbPath = buildSmbUrl(path);

        List<FileItem> result = new LinkedList<>();
        try {
            // The path being exactly the server URL, or having no share name, means the server
            // root, so shares are listed instead.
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

            if (path.equals(sharePath)){
                return listShareContents(path);
            }

            // SMB2 paths use backslashes. The trailing separator is stripped, so "dir/sub/"
            // becomes "dir\sub".
            String relativePath = toWindowsPath(path.substring(sharePath.length()));
            if (relativePath.endsWith("\\")) {
                relativePath = relativePath.substring(0, relativePath.length() - 1);
            }

            Logger.e("SMB", "path:" + path + ", real path:" + relativePath);

            com.hierynomus.smbj.c.b_2 diskShare = getDiskShare(path);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(relativePath);
            Logger.e("SMB","属性！"+fileInfo);
            // A non-directory target yields an empty list rather than an error.
            EnumSet<FileAttributes> attr = com.hierynomus.protocol.commons.c.a(fileInfo.b(), FileAttributes.class);
            if (!attr.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY)) {
                Logger.e("SMB","不是目录！"+relativePath);
                return Collections.emptyList();
            }

            com.hierynomus.smbj.c.a_2 directory = diskShare.a(relativePath,
                    EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_READ_ATTRIBUTES),
                    EnumSet.of(SMB2ShareAccess.FILE_SHARE_DELETE, SMB2ShareAccess.FILE_SHARE_WRITE,
                            SMB2ShareAccess.FILE_SHARE_READ),
                    SMB2CreateDisposition.FILE_OPEN);

            List<com.hierynomus.msfscc.a.a_2> fileList = directory.a();
            directory.c();

            BackgroundTask backgroundTask = BackgroundTask.getCurrentTask();

            if (fileList != null) {
                for (com.hierynomus.msfscc.a.a_2 file:fileList){

                    if (backgroundTask != null && backgroundTask.taskStopped()) {
                        // null, not an empty list, tells the caller the task was stopped.
                        return null;
                    }

                    // The folder itself (".") and its parent ("..") are not entries.
                    if (file != null && !file.a().equals(".") && !file.a().equals("..")){
                        String absoPath = path + file.a();
                        SmbjFileEntry smbjFileEntry = new SmbjFileEntry(file, absoPath);

                        if (filter.accept(smbjFileEntry)) {
                            result.add(smbjFileEntry);
                        }

                        // Progress is reported for every entry, including those the filter
                        // rejects.
                        progressListener.onProgress(smbjFileEntry.getAbsolutePath());

                        if (progressListener.isCancelled()) {
                            break;
                        }

                    }
                }
            }
            return result;
        } catch (NtlmException ntlmEx) {
            throw ntlmEx;
        } catch (Throwable throwable) {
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

        Logger.e("SMB2","call deleteFile");

        String smb2Path ;
        com.hierynomus.smbj.c.b_2 diskShare;
        boolean retVal = false;

        try {

            smb2Path = getRelativePath(path);

            diskShare = getDiskShare(path);

            // onStart is called with an empty size array before the target type is known.
            callback.onStart(path, new long[0]);

            boolean isDir = com.hierynomus.protocol.commons.c
                    .a(diskShare.f(smb2Path).b(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (isDir){
                if (!diskShare.c(smb2Path)){
                    FileNotFoundException fileNotFoundException = new FileNotFoundException(smb2Path);
                    callback.onError(fileNotFoundException);
                    Logger.e("SMB","文件夹不存在："+path);
                    return retVal;
                }
                diskShare.a(smb2Path,true);
            }else {
                if (diskShare.b(smb2Path)){
                    diskShare.g(smb2Path);
                }else {
                    FileNotFoundException fileNotFoundException = new FileNotFoundException(smb2Path);
                    callback.onError(fileNotFoundException);
                    Logger.e("SMB","文件不存在："+smb2Path);
                    return retVal;
                }
            }
            retVal = true;

        } catch (SMBApiException smbException) {

            NtStatus ntStatus = smbException.getStatus();
            if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.getValue() ) {

            }else if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND.getValue()){

            }

        } catch (TransportException transportEx) {
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    /**
     * The destination is resolved on the share of fromPath; the share name in toPath only affects
     * how its relative path is cut. Throws FileSystemException if the source is missing.
     */
    public static boolean renameFile(String fromPath, String toPath) throws FileSystemException {

        Logger.e("SMB2","call renameFile");

        String smb2FromPath, smb2ToPath;
        com.hierynomus.smbj.c.b_2 diskShare;

        try {
            smb2FromPath = getRelativePath(fromPath);
            smb2ToPath = getRelativePath(toPath);

            diskShare = getDiskShare(fromPath);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smb2FromPath);

            boolean isDir = com.hierynomus.protocol.commons.c.a(fileInfo.b(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
            if (isDir){
                if (!diskShare.c(smb2FromPath)){
                    Logger.e("SMB","文件夹不存在："+fromPath);
                    throw new FileSystemException(new FileNotFoundException(fromPath));
                }
            }else {
                if (!diskShare.b(smb2FromPath)){
                    Logger.e("SMB","文件不存在："+fromPath);
                    throw new FileSystemException(new FileNotFoundException(fromPath));
                }
            }

            diskShare.a(smb2FromPath,smb2ToPath);

            return true;

        } catch (MalformedURLException e){
            throw new FileSystemException(e);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }
    }

    /**
     * Returns false without creating anything when the target already exists, as judged by the
     * check that matches isDirectory.
     */
    public static boolean createFile(String path, boolean isDirectory) throws FileSystemException {

        Logger.e("SMB2","call createFile");

        String smb2Path;
        com.hierynomus.smbj.c.b_2 diskShare;

        boolean retVal = true;

        try {

            smb2Path = getRelativePath(path);

            diskShare = getDiskShare(path);

            if (isDirectory){

                if (!diskShare.c(smb2Path)){
                    diskShare.e(smb2Path);
                }else {
                    Logger.e("SMB","目录已经存在："+smb2Path);
                    return false;
                }
            }else {
                if (!diskShare.b(smb2Path)){
                    diskShare.d(smb2Path);
                }else {
                    Logger.e("SMB","文件已经存在："+smb2Path);
                    return false;
                }
            }

        } catch (MalformedURLException e){
            throw new FileSystemException(e);
        }catch (TransportException te){
            throw new FileSystemException(te);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    /**
     * Synchronized so concurrent callers don't race on the session cache while resolving a share.
     */
    public static synchronized com.hierynomus.smbj.c.b_2 getDiskShare(String path){

        String shareName = extractShareName(path);//get share name

        com.hierynomus.smbj.b.a_2 session = getOrCreateSession(path);

        return (com.hierynomus.smbj.c.b_2) session.a(shareName);
    }

    public static OutputStream getFileOutputStream(String path, long position) throws FileSystemException{

        Logger.e("SMB2","call getFileOutputStream, offset:" + position);

        String smbPath;
        OutputStream outputStream = null;

        try {
            smbPath = getRelativePath(path);

            com.hierynomus.smbj.c.b_2 diskShare = getDiskShare(path);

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

        boolean isSupport = false;

        if (!TextUtils.isEmpty(path)){

            com.hierynomus.smbj.b.a_2 session ;
            try {
                Logger.e("SMB", "judge smb2 for:" + path);

                session = getOrCreateSession(path);

            }catch (NtlmException ntlmExcp){
                Logger.e("SMB", FexApplication.getInstance().getResources().
                        getString(R.string.auth_failed));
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
     * The type is looked up first. A missing object makes that lookup throw SMBApiException, and
     * every such status ends with false.
     */
    public static boolean exists(String path) throws FileSystemException{

        Logger.e("SMB2", "call exists");

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare;
        boolean isExist = false;

        try {

            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            boolean isDir = com.hierynomus.protocol.commons.c
                    .a(diskShare.f(smbPath).b(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (isDir){

                isExist = diskShare.c(smbPath);
            }else {

                isExist = diskShare.b(smbPath);
            }
        }catch (SMBApiException smbException) {

            NtStatus ntStatus = smbException.getStatus();

            if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND.getValue() ) {

            }else if (ntStatus.getValue() == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND.getValue()){

            }

        }catch (TransportException transportEx) {
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return isExist;
    }

    /**
     * Returns true also when the directory was already there.
     */
    public static boolean mkDirs(String path) throws FileSystemException{

        Logger.e("SMB2","call mkDirs");

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            if (!diskShare.c(smbPath)){
                diskShare.e(smbPath);
            }

            return true;

        }catch (TransportException transportEx){
            throw new FileSystemException(transportEx);
        }catch (MalformedURLException e){
            throw new FileSystemException(e);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }
    }

    /**
     * Directories report 0, as do files that fail the existence check.
     */
    public static long getFileLength(String path) throws FileSystemException{

        Logger.e("SMB2", "call getFileLength");

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare;
        long retVal = 0;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smbPath);

            boolean isDir = com.hierynomus.protocol.commons.c.a(fileInfo.b(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (!isDir){

                if (diskShare.b(smbPath)){

                    retVal = fileInfo.c();
                }
            }
        }catch (TransportException transportEx){
            throw new FileSystemException(transportEx);
        }catch (MalformedURLException e){
            throw new FileSystemException(e);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return retVal;
    }

    public static boolean isDir(String path) throws FileSystemException{

        Logger.e("SMB2","call isDir");

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare;
        boolean isDir = false;

        try {
            smbPath = getRelativePath(path);

            diskShare = getDiskShare(path);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smbPath);

            isDir = com.hierynomus.protocol.commons.c.a(fileInfo.b(), FileAttributes.class)
                    .contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);


        }catch (TransportException transportEx){
            throw new FileSystemException(transportEx);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return isDir;
    }

    /**
     * Only children flagged as directory count as folders, and only those flagged as archive count
     * as files. Entries with neither flag are not counted.
     */
    public static FileDetails getFileInfo(String path) throws FileSystemException{

        Logger.e("SMB2","call getFileInfo");

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare;
        FileDetails fileDetails = null;

        try {
            smbPath = getRelativePath(path);

            fileDetails = new FileDetails(path);

            diskShare = getDiskShare(path);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smbPath);

            EnumSet<FileAttributes> attributes = com.hierynomus.protocol.commons.c.a(fileInfo.b(), FileAttributes.class);

            fileDetails.lastModified = fileInfo.e();
            fileDetails.createdTime = fileInfo.d();
            fileDetails.writable = !attributes.contains(FileAttributes.FILE_ATTRIBUTE_READONLY);
            fileDetails.hidden = attributes.contains(FileAttributes.FILE_ATTRIBUTE_HIDDEN);

            fileDetails.isDirectory = attributes.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY);

            if (fileDetails.isDirectory){
                com.hierynomus.smbj.c.a_2 directory = diskShare.a(smbPath,
                        EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_READ_ATTRIBUTES),
                        EnumSet.of(SMB2ShareAccess.FILE_SHARE_DELETE, SMB2ShareAccess.FILE_SHARE_WRITE,
                                SMB2ShareAccess.FILE_SHARE_READ),
                        SMB2CreateDisposition.FILE_OPEN);

                List<com.hierynomus.msfscc.a.a_2> fileList = directory.a();

                for (com.hierynomus.msfscc.a.a_2 file:fileList){
                    if (file.a().equals(".") || file.a().equals("..")) {
                        continue;
                    }

                    EnumSet<FileAttributes> tempAttrs = com.hierynomus.protocol.commons.c
                            .a(file.b(),FileAttributes.class);


                    if (tempAttrs.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY)){
                        fileDetails.folderCount += 1;
                    }else if (tempAttrs.contains(FileAttributes.FILE_ATTRIBUTE_ARCHIVE)){
                        fileDetails.fileCount += 1;
                    }
                }

                directory.c();
            }else {
                fileDetails.type = "File";
                fileDetails.size = fileInfo.c();
            }
        } catch (MalformedURLException e){
            throw new FileSystemException(e);
        }catch (Exception ex){
            throw new FileSystemException(ex);
        }

        return fileDetails;
    }

    /**
     * Always writes from position 0.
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
     * A path at the share root or the server root has no relative part and yields a directory
     * entry without contacting the server. Returns null on any failure.
     */
    public static FileItem getFileObject(String path) {
        Logger.e("SMB2","call getFileObject:" + path);

        String smbPath;
        com.hierynomus.smbj.c.b_2 diskShare = null;
        FileItem fileItem = null;

        try {
            smbPath = getRelativePath(path);

            if (smbPath == null){
                fileItem = new SmbjFileEntry(path,true);
                return fileItem;
            }

            diskShare = getDiskShare(path);

            com.hierynomus.msfscc.a.a_2 fileInfo = diskShare.f(smbPath);

            fileItem = new SmbjFileEntry(fileInfo,path);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (TransportException transportEx) {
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

        // A missing domain becomes "?" before it is handed to the authentication object.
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

        // Appending the slash lets the share root match whether or not it was given with a
        // trailing slash.
        String pathWithSlash = path.endsWith("/") ? path : path + "/";

        if (pathWithSlash.equals(sharePath)) {
            Logger.e("SMB2", "no relative path!!");
            return null;
        }
        String relativePath = toWindowsPath(path.substring(sharePath.length()));

        if (relativePath.endsWith("\\")) {
            relativePath = relativePath.substring(0, relativePath.length() - 1);
        }

        Logger.e("SMB2","path:" + path + ", sharePath:"+ sharePath + ", realPath:" + relativePath);

        return relativePath;
    }

    /**
     * Reuses the cached session only when the check on it passes. Otherwise it builds a new one
     * and put() overwrites the stale entry. Connecting is tried three times. After the third
     * IOException, that wrapped exception is thrown unchecked. NtlmException from login is
     * rethrown unchanged so callers can tell an authentication failure apart.
     */
    private static com.hierynomus.smbj.b.a_2 getOrCreateSession(String path){
        String sessionCacheKey = buildSmbUrl(path);

        ConnectionInfo connectionInfo = parseConnectionInfo(sessionCacheKey);

        com.hierynomus.smbj.b.a_2 session = sessionCache.get(sessionCacheKey);

        if (session != null){
            if (!session.b().b()){
                Logger.e("SMB", "close session due to connection exception");
                session = null;
            }
        }

        if (session == null) {
            Logger.e("SMB","new create session");

            com.hierynomus.smbj.d smbClient = new com.hierynomus.smbj.d();

            com.hierynomus.smbj.connection.a_2 connection = null;
            IOException ioExcption = null;
            int connectCount = 0;

            // up to three connection attempts
            while (connectCount < 3) {
                try {
                    connection = smbClient.a(connectionInfo.host);
                    break;
                } catch (IOException io) {
                    io.printStackTrace();
                    ioExcption = new IOException(io);
                    // The counter advances only here, so the loop ends after three failures or at
                    // the first success.
                    Logger.e("SMB", "重连接..." + ":" + connectCount++);
                }
            }
            if (connection != null) {
                Logger.e("SMB", "成功连接协商！！！");
            } else {
                throw rethrow(ioExcption);
            }

            com.hierynomus.smbj.a.a_2 smbAuth = new com.hierynomus.smbj.a.a_2(
                    connectionInfo.user,
                    connectionInfo.password == null ? new char[0] : connectionInfo.password.toCharArray(),
                    connectionInfo.domain);

            try {
                session = connection.a(smbAuth);
                // Only a session that logged in is cached, and the analytics event below fires
                // only for new sessions.
                sessionCache.put(sessionCacheKey,session);

            } catch (NtlmException ntlmExcp) {
                Logger.e("SMB", "但是登录失败！！！");
                throw ntlmExcp;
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
     * request, which is raised as SmbException and caught below. Only entries of type 8 become
     * items. The client is released in finally, and errors while releasing are ignored.
     */
    private static List<FileItem> listShares(String path)  {
        List<FileItem> shares = null;
        if (!TextUtils.isEmpty(path)) {
            com.hierynomus.a.c client = null;
            try {
                com.hierynomus.a.f request;
                try {
                    com.hierynomus.smbj.b.a_2 session = getOrCreateSession(path);
                    String serverIpAddr = PathUtils.getServerAddress(path);
                    request = new com.hierynomus.a.f(serverIpAddr);
                    client = new com.hierynomus.a.e(serverIpAddr,session);

                    client.a(request);
                    if (request.a != 0) {
                        throw new SmbException(request.a,true);
                    }

                    FileEntry[] fileEntries = request.c();
                    shares = new ArrayList<>();

                    Logger.e("SMB","entry num:" + fileEntries.length);

                    for (FileEntry entry :fileEntries){
                        Logger.e("SMB","entry:"+ entry.getType());
                        Logger.e("SMB","entry:"+ entry.getName());
                        Logger.e("SMB","entry:"+ entry);
                        if (entry.getType() == 8){
                            shares.add(new SmbjFileEntry(path + entry.getName(),true));
                        }
                    }
                } catch (NtlmException ntlmExcp) {
                    throw ntlmExcp;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            } finally {
                try {
                    if (client != null) {
                        client.b();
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

    private static List<FileItem> listShareContents(String path) {
        List<FileItem> result;
        if (TextUtils.isEmpty(path)) {
            return Collections.emptyList();
        }

        com.hierynomus.smbj.c.b_2 diskShare = getDiskShare(path);

        List<com.hierynomus.msfscc.a.a_2> fileList = diskShare.a((String) null);

        result = new ArrayList<>(fileList.size());

        for (com.hierynomus.msfscc.a.a_2 file : fileList){
            if (file.a().equals(".") || file.a().equals("..")) {
                continue;
            }
            String absoPath = path + file.a();
            result.add(new SmbjFileEntry(file,absoPath));
        }

        return result;
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
