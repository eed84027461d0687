/*
 * Implements the network file system interface on the Dropbox v2 API, one account per user name.
 * An OAuth flow (getOAuthLoginUrl, then getUserLoginName) stores each access token in a static
 * user-to-token map. That map is saved to a file in the private store directory and lazily turned
 * into cached clients. Server listings and metadata are mirrored into DropboxFileSystemCache,
 * keyed by a server id for "user@Dropbox" and by path ids, and several queries answer from that
 * cache before asking the server. Writes hand back a piped stream whose reading end a background
 * thread uploads. setConfigDir should run first, since token files and the cache both depend on
 * its paths.
 */
package com.pelvorix.android.pop.netfs;

import android.util.Log;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.core.DbxAppInfo;
import com.dropbox.core.DbxAuthFinish;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.DbxSessionStore;
import com.dropbox.core.DbxWebAuth;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RetryException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.DeletedMetadata;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderContinueErrorException;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;
import com.dropbox.core.v2.files.UploadSessionLookupErrorException;
import com.dropbox.core.v2.files.UploadSessionStartResult;
import com.dropbox.core.v2.files.UploadSessionStartUploader;
import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.sharing.CreateSharedLinkWithSettingsError;
import com.dropbox.core.v2.sharing.CreateSharedLinkWithSettingsErrorException;
import com.dropbox.core.v2.sharing.ListSharedLinksResult;
import com.dropbox.core.v2.sharing.SharedLinkMetadata;
import com.dropbox.core.v2.users.FullAccount;
import com.dropbox.core.v2.users.SpaceUsage;
import com.pelvorix.android.pop.netfs.DropboxFileSystemCache.DropboxFileCacheEntry;
import com.pelvorix.android.pop.netfs.NetFsException.ERROR_CODE;
import com.pelvorix.android.pop.netfs.utils.FastPipedInputStream;
import com.pelvorix.android.pop.netfs.utils.UploadOutputStream;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class DropboxFileSystem implements INetFileSystem {
	
	public static final String ES_APP_KEY = "YOUR_APP_KEY";
	public static final String ES_APP_SECRET = "YOUR_APP_SECRET";
	
	/**
	 * Redirect URI passed both when building the authorize request and when finishing from the
	 * code; the two must match for the exchange in getUserLoginName.
	 */
	private static final String CALLBACK_URL = "http://localhost";

	public static final String TAG = DropboxFileSystem.class.getSimpleName();

	/**
	 * Unit for every chunk of a chunked upload session, 8 × 1048576 = 8388608 bytes; also the
	 * offset step the session cursor advances by.
	 */
	private static final long CHUNKED_UPLOAD_CHUNK_SIZE = 8L << 20; // 8MiB
	private static final int CHUNKED_UPLOAD_MAX_ATTEMPTS = 5;
	
	/**
	 * Token file name inside privateStorePath; each line holds one user and token separated by
	 * CONFIG_SPLIT.
	 */
	private static final String CONFIG_FILE = "Dropbox_2.cfg";
	private static final String CONFIG_SPLIT = "#####";

	/**
	 * User name to access token, static so every instance shares it; filled lazily by loadTokens
	 * whenever it is empty and written back by saveTokens.
	 */
	public static HashMap<String, String> mMapAccessToken = new HashMap<String, String> ();
	/**
	 * Per-user client cache, also static; entries are dropped when a user is deleted or
	 * re-authorised so a fresh client is built from the current token.
	 */
	public static HashMap<String, DbxClientV2> mMapClient = new HashMap<String, DbxClientV2>(); 

	/**
	 * Set by getOAuthLoginUrl and required by getUserLoginName, which returns null while this is
	 * still null.
	 */
	private DbxWebAuth mDbxWebAuth;

	/**
	 * Directory holding the token file, set by setConfigDir; token load and save build their file
	 * path from it.
	 */
	private String privateStorePath = null;

	private String lastErrorString = null;

	/**
	 * Strips one trailing slash but keeps the root, so "/a/b/" becomes "/a/b" and "/" stays "/".
	 */
	private String removeLastChar(String path) {
		if (!path.endsWith("/"))
			return path;

		if (path.equals("/"))
			return path;

		return path.substring(0, path.length() - 1);
	}

	/**
	 * Must run before tokens or cache are used: it sets the token directory and points the shared
	 * cache at its storage path.
	 */
	public void setConfigDir(String config_dir, String privatePath) {
		privateStorePath = privatePath;
		DropboxFileSystemCache.setPath(config_dir);
	}

	/**
	 * Only registers the "user@Dropbox" host in the cache; the password is not checked and the
	 * result is always true.
	 */
	public boolean addServer(String username, String passwd) {
		String hostname = username + "@" + "Dropbox";
		DropboxFileSystemCache.instance().addServer(hostname);
		return true;
	}

	/**
	 * Loads tokens first if the map is empty, so the save below rewrites the file with the other
	 * users' tokens rather than with an empty map.
	 */
	public void delServer(String usr, String pass) {
		if(mMapAccessToken.size() == 0)
        	loadTokens();
        
        synchronized(mMapAccessToken) {
        	mMapAccessToken.remove(usr);
        }
        String hostname = usr + "@" + "Dropbox";
		DropboxFileSystemCache.instance().delServer(hostname);
		mMapClient.remove(usr);

		saveTokens();
	}

	/**
	 * Cache id 0 means the host is unknown; the host is then registered and the id read again, so
	 * a later 0 means registration failed.
	 */
	private int getServerId(String usr) {
		String hostname = usr + "@" + "Dropbox";
		int serverid = DropboxFileSystemCache.instance().getServerId(hostname);
		if (serverid == 0) {
			DropboxFileSystemCache.instance().addServer(hostname);
			serverid = DropboxFileSystemCache.instance().getServerId(hostname);
		}
		return serverid;
	}

	/**
	 * Null when no server id could be obtained; otherwise the path is turned into a path id and
	 * that id looks up the cached entry.
	 */
	private DropboxFileSystemCache.DropboxFileCacheEntry getCacheEntry(String usr, String path) {
		int serverid = getServerId(usr);
		if (serverid == 0) {
			return null;
		}
		int pathid = DropboxFileSystemCache.instance().getPathId(serverid, path);
		return DropboxFileSystemCache.instance().getFile(serverid, pathid);
	}

	/**
	 * Maps a cache row to the interface's file info, with every file marked readable and writable
	 * and dot-names marked hidden.
	 */
	public NetFileInfo convertToFileInfo(DropboxFileSystemCache.DropboxFileCacheEntry cache_entry) {
		if (cache_entry == null)
			return null;

		NetFileInfo info = new NetFileInfo();
		info.path = cache_entry.path;
		info.name = getPathName(cache_entry.path);
		info.lastModifiedTime = cache_entry.mtime;
		// Cache times are in seconds; multiplying by 1000 gives milliseconds, so 1700 becomes
		// 1700000.
		info.lastModifiedTime = info.lastModifiedTime * 1000;
		info.readable = true;
		info.writable = true;
		info.hidden = info.name.startsWith(".");
		info.isDirectory = cache_entry.isDir == 1;
		info.size = cache_entry.size;
		info.folder_type = 0;
		return info;
	}
	
	/**
	 * Converts an entry from the older API, parsing its textual modified date; with no date, mtime
	 * becomes -1 / 1000, which is 0 in integer division.
	 */
	public static DropboxFileCacheEntry convertToCacheEntry(DropboxAPI.Entry obj) {
		DropboxFileCacheEntry cacheEntry = new DropboxFileCacheEntry();
		cacheEntry.hash = obj.hash;
		cacheEntry.isDir = obj.isDir ? 1 : 0;

		long modifed = -1;
		if (obj.modified != null)
			modifed = getModifedTime(obj.modified).getTime();

		cacheEntry.mtime = (int) (modifed / 1000);
		cacheEntry.path = obj.path;

		cacheEntry.size = obj.bytes;
		// An empty or null path denotes the root, stored as "/" so path lookups agree with the
		// rest of the class.
		if (cacheEntry.path == null || cacheEntry.path.length() == 0)
			cacheEntry.path = "/";

		return cacheEntry;
	}
	
	/**
	 * The v2 variant: only FolderMetadata and FileMetadata are handled, with the item id used as
	 * the hash.
	 */
	public static DropboxFileCacheEntry convertToCacheEntry(Metadata obj) {
		DropboxFileCacheEntry cacheEntry = new DropboxFileCacheEntry();
		
		cacheEntry.hash = obj instanceof FolderMetadata ? ((FolderMetadata)obj).getId() : ((FileMetadata)obj).getId();
		cacheEntry.isDir = obj instanceof FolderMetadata ? 1 : 0;

		// Folders carry no server time, so -1 is used and the division below turns it into mtime
		// 0; folder size is set to -1.
		long modifed = obj instanceof FolderMetadata ? -1 : ((FileMetadata)obj).getServerModified().getTime();
		cacheEntry.mtime = (int) (modifed / 1000);
		cacheEntry.path = obj.getPathDisplay();

		cacheEntry.size = obj instanceof FolderMetadata ? -1 : ((FileMetadata)obj).getSize();
		if (cacheEntry.path == null || cacheEntry.path.length() == 0)
			cacheEntry.path = "/";

		return cacheEntry;
	}

	/**
	 * Returns the parent including its trailing slash: "/a/b/" and "/a/b" both give "/a/", "/a"
	 * gives "/", and "/" or a path without any slash gives null.
	 */
	private String getParentPath(String path) {
		if (!path.equals("/")) {
			if (path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
			int idx = path.lastIndexOf('/');
			if (idx >= 0)
				return path.substring(0, idx + 1);
		}
		return null;
	}

	/**
	 * Last path segment: "/a/b/" gives "b"; "/" or a string without a slash gives null, which
	 * convertToFileInfo would hit on the hidden check.
	 */
	private String getPathName(String path) {
		if (!path.equals("/")) {
			path = removeLastChar(path);
			int idx = path.lastIndexOf('/');
			if (idx >= 0)
				return path.substring(idx + 1);
		}
		return null;
	}

	private HashMap<String, DropboxFileCacheEntry> listFilesInternal(String usr, String pass,
			String path) throws NetFsException {
		return listFilesInternal(usr, pass, path, null);
	}
	
	/**
	 * Fetches a full folder listing from the server, makes sure the folder itself has a cache row,
	 * then replaces that row's cached children with the listing.
	 */
	private HashMap<String, DropboxFileCacheEntry> listFilesInternal(String usr, String pass,
			String path, String inputHash) throws NetFsException {
		// getServerId runs before getCacheEntry so a new host is registered before the folder
		// lookup.
		int serverid = getServerId(usr);
		DropboxFileCacheEntry dir_cache_entry = getCacheEntry(usr, path);

		// Keyed by lower-case path so a deletion entry removes the same child that an earlier page
		// added, whatever its case.
		TreeMap<String, Metadata> children = new TreeMap<String, Metadata>();

		DbxClientV2 tClient = getDropboxClient(usr, pass);
		if(tClient == null) {
			throw new NetFsException("Access token error", ERROR_CODE.NETFS_ERROR_AUTH_FAILED);
		}
		
		try {
			ListFolderResult result;
			
			try {
			// The v2 API names the root by the empty string, so "/" is translated here.
			result = tClient.files().listFolder("/".equals(path) ? "" : path);
			} catch(ListFolderErrorException ex) {
				ex.printStackTrace();
				return null;
			}
			// Pages are merged until getHasMore is false; each further page is fetched with the
			// previous page's cursor.
			while (true) {
		        for (Metadata md : result.getEntries()) {
		        	if(md instanceof DeletedMetadata) {
		        		children.remove(md.getPathLower());
		        	} else {
		        		children.put(md.getPathLower(), md);
		        	}
		        }

		        if (!result.getHasMore()) {
		            break;
		        }
		        
		        try {
		        	result = tClient.files().listFolderContinue(result.getCursor());
		        } catch(ListFolderContinueErrorException ex) {
					ex.printStackTrace();
					return null;
				}
		    }
		} catch (InvalidAccessTokenException ex) {
			ex.printStackTrace();
			throw new NetFsException("Access token error", ERROR_CODE.NETFS_ERROR_AUTH_FAILED);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// The folder has no cache row yet, so one is created: a sub-folder takes its metadata from
		// the server, while the root is synthesised with parent id 0 and no server call.
		if (dir_cache_entry == null) {
			DropboxFileCacheEntry tCacheEntry;
			if (!"/".equals(path) && !"".equals(path)) {
				Metadata tDirMetadata;
				try {
					tDirMetadata = tClient.files().getMetadata(path);
				} catch(Exception ex) {
					ex.printStackTrace();
					return null;
				}
				tCacheEntry = convertToCacheEntry(tDirMetadata);
				tCacheEntry.checktime = (int) (new Date().getTime() / 1000);
				tCacheEntry.serverId = serverid;
				// The caller's path overrides the server's display path so later lookups by this
				// exact string find the row.
				tCacheEntry.path = path;
				tCacheEntry.parentId = DropboxFileSystemCache.instance().getPathId(
						serverid, getParentPath(path));
			} else {
				tCacheEntry = new DropboxFileCacheEntry();
				tCacheEntry.isDir = 1;
				tCacheEntry.checktime = (int) (new Date().getTime() / 1000);
				tCacheEntry.serverId = serverid;
				tCacheEntry.path = "/";
				tCacheEntry.parentId = 0;
			}

			DropboxFileSystemCache.instance().addFile(tCacheEntry);
			// Re-read after adding so dir_cache_entry carries the id assigned by the cache, which
			// updateFiles needs.
			dir_cache_entry = DropboxFileSystemCache.instance().getFile(serverid, path);
		}

		HashMap<String, DropboxFileCacheEntry> new_entries = new HashMap<String, DropboxFileCacheEntry>();
		Iterator<Metadata> tIter = children.values().iterator();
		while (tIter.hasNext()) {
			Metadata tMetadata = tIter.next();
			if (tMetadata == null)
				continue;

			DropboxFileCacheEntry cache_e = convertToCacheEntry(tMetadata);
			// Results are keyed by display path, not by the lower-case keys used while merging
			// pages.
			new_entries.put(cache_e.path, cache_e);
		}

		if (dir_cache_entry != null) {
			DropboxFileSystemCache.instance().updateFiles(serverid, dir_cache_entry.id, new_entries);
		}
		
		return new_entries;
	}
	
	public Map<String, NetFileInfo> listFiles(String usr, String pass, String path, boolean force_refresh,
			INetRefreshCallback refresh_callback, HashMap<String, Object> retInfo) throws NetFsException {
		return listFiles(usr, pass, path, force_refresh, refresh_callback, retInfo, null);
	}

	/**
	 * Loads tokens on first use, lists through listFilesInternal, and converts each cache entry to
	 * file info under the same key; a null path or a failed listing gives null.
	 */
	public Map<String, NetFileInfo> listFiles(String usr, String pass, String path, boolean force_refresh,
			INetRefreshCallback refresh_callback, HashMap<String, Object> retInfo, String inputHash) throws NetFsException {
		
		if(mMapAccessToken.size() == 0)
        	loadTokens();
        
		if (path == null)
			return null;

		Map<String, DropboxFileCacheEntry> new_entries = listFilesInternal(usr, pass, path);
		if (new_entries == null)
			return null;

		HashMap<String, NetFileInfo> infos = new HashMap<String, NetFileInfo>();
		Iterator<String> itor = new_entries.keySet().iterator();
		while (itor.hasNext()) {
			String key = itor.next();
			DropboxFileCacheEntry entry = new_entries.get(key);
			NetFileInfo info = convertToFileInfo(entry);
			if (info != null) {
				infos.put(key, info);
			}
		}

		return infos;
	}

	public boolean isPagingSupported() {
		return false;
	}

	public int register(String username, String passwd, Object[] other_args)
			throws NetFsException {
		return 100;
	}

	public boolean registerAccount(String url, String username, String password, String nickName) {
		return false;
	}

	public String getLastErrorString(String lang) {
		return lastErrorString;
	}

	public InputStream getThumbnail(String usr, String pass, String path)
			throws NetFsException {
		return null;
	}

	public void setPrivateContent(String usr, String pass, Object privateContent) {
	}

	/**
	 * The web-auth object is kept in mDbxWebAuth because the code exchange in getUserLoginName
	 * needs the same instance; any failure yields a null URL.
	 */
	@Override
	public String getOAuthLoginUrl() {
		String tOauthLoginUrl = null;
		try {
			DbxAppInfo tDbxAppInfo = new DbxAppInfo(ES_APP_KEY, ES_APP_SECRET, DropboxServerConfig.host());
			DbxRequestConfig requestConfig = DropboxServerConfig.requestConfig("es-authorize");
			mDbxWebAuth = new DbxWebAuth(requestConfig, tDbxAppInfo);

			DbxWebAuth.Request webAuthRequest = DbxWebAuth.newRequestBuilder()
					.withRedirectUri(CALLBACK_URL, new DbxSessionStore() {

						private String token;

						@Override
						public void set(String value) {
							token = value;
							System.out.println("DbxSessionStore: set, " + value);
						}

						@Override
						public String get() {
							System.out.println("DbxSessionStore: get, " + token);
							return token;
						}

						@Override
						public void clear() {
							token = null;
							System.out.println("DbxSessionStore: clear, " + token);
						}
					})
					.build();

			tOauthLoginUrl = DropboxServerConfig.toServerUrl(mDbxWebAuth.authorize(webAuthRequest));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return tOauthLoginUrl;
	}

	/**
	 * Here the request token is the authorisation code returned to the redirect URI.
	 */
	@Override
	public String getUserLoginName(String requestToken) {
		String tUserName = null;
		if(mDbxWebAuth == null || requestToken == null)
			return tUserName;
		
        try {
        	// The code is exchanged for an access token, and a client built on it fetches the
        	// account to derive a display name.
        	DbxAuthFinish authFinish = mDbxWebAuth.finishFromCode(requestToken, CALLBACK_URL);

            System.out.println("Authorization complete.");
            System.out.println("- User ID: " + authFinish.getUserId());

            String tAccessToken = authFinish.getAccessToken(); 
            DbxRequestConfig requestConfig = DropboxServerConfig.requestConfig("es-authorize");
            DbxClientV2 tDbxClient = new DbxClientV2(requestConfig, tAccessToken, DropboxServerConfig.host());

            FullAccount dbxAccountInfo = tDbxClient.users().getCurrentAccount();
            System.out.println(dbxAccountInfo.toStringMultiline());
            System.out.println(dbxAccountInfo.getName().toStringMultiline());

            tUserName = dbxAccountInfo.getName().getDisplayName();	// fullname
            Random random = new Random();
            // nextInt can be negative, so the remainder lies between -999 and 999; an empty
            // display name with suffix -317 gives "Dropbox-317".
            int suffix = random.nextInt() % 1000;
            
            if(tUserName == null || tUserName.length() == 0)
            	tUserName = "Dropbox";
            tUserName += suffix;
            
            // Tokens are loaded before the put when the map is empty, so the save below keeps
            // previously stored users.
            synchronized(mMapAccessToken) {
            	if(mMapAccessToken.size() == 0)
	            	loadTokens();
            	mMapAccessToken.put(tUserName, tAccessToken);
            }
        	saveTokens();
        	// Drops any client cached under this name so the next request builds one on the new
        	// token.
        	mMapClient.remove(tUserName);
        } catch (Exception ex) {
        	// Any failure along the way, including the token exchange or account fetch, makes the
        	// method return null.
        	tUserName = null;
            System.err.println("Error in getUserLoginName(): " + ex.getMessage());
        }

		return tUserName;
	}

	@Override
	public boolean getRegisterPrepareInfo(Object[] ret_prepare_info) {
		return false;
	}

	/**
	 * Reads lines of the form "user#####token#####". String.split drops the trailing empty field,
	 * so a valid line gives exactly two parts. Lines with any other count are skipped. The loaded
	 * entries replace the contents of the static map instead of being merged into it.
	 */
	private boolean loadTokens() {
		boolean ret = true;
		HashMap<String, String> tMapAccessToken = new HashMap<String, String>();
		ArrayList<String> user_names = new ArrayList<String>();
		
		try {
			// Without setConfigDir, privateStorePath is null and the string becomes
			// "null/Dropbox_2.cfg".
			File private_config = new File(privateStorePath + "/" + CONFIG_FILE);
            if (private_config.exists()) {
            	FileInputStream fstream = new FileInputStream(private_config);
            	DataInputStream in = new DataInputStream(fstream);
	            BufferedReader br = new BufferedReader(new InputStreamReader(in));
	            String strLine;
	            while ((strLine = br.readLine()) != null) {
	            	String[] array = strLine.split(CONFIG_SPLIT);
	                if (array.length == 2) {
	                	user_names.add(array[0]);
	                	tMapAccessToken.put(array[0], array[1]);
	                }
	            }
	            in.close();
            }

            // Reached only after the whole file was read, so a read error leaves the map as it was
            // and returns false.
            synchronized(mMapAccessToken) {
            	mMapAccessToken.clear();
            	mMapAccessToken.putAll(tMapAccessToken);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
            ret = false;
        }
        
        return ret;
    }
	
	/**
	 * The file is deleted and then rewritten with every entry, under the map's lock so no put or
	 * remove lands in the middle of the write.
	 */
	private boolean saveTokens() {
		synchronized(mMapAccessToken) {
			File cfg = new File(privateStorePath + "/" + CONFIG_FILE);
	        cfg.delete();
	        
			try {
		        FileWriter fstream = new FileWriter(cfg);
		        BufferedWriter out = new BufferedWriter(fstream);
		        Set<Entry<String, String>> entrySet = mMapAccessToken.entrySet();
		        for (Entry<String, String> entry : entrySet) {
		        	String user = entry.getKey();
		        	String token = entry.getValue();
		            // The trailing separator yields "user#####token#####"; readLine strips the
		            // line break and split drops the empty last field, giving the two parts
		            // loadTokens requires.
		            out.write(user + CONFIG_SPLIT + token + CONFIG_SPLIT + "\r\n");
		        }
		        out.flush();
		        out.close();
	        } catch (Exception ex) {
	        	// A failed write returns false after the old file was already deleted, so the file
	        	// may be missing or partly written.
	        	return false;
	        }
	        
	        return true;
		}
	}
	
	/**
	 * A client is built from the stored token only when none is cached. With no token, null is
	 * stored, and because a null lookup re-enters this branch the token is checked again on the
	 * next call.
	 */
	private DbxClientV2 getDropboxClient(String usr, String pass) { 
		DbxClientV2 api = mMapClient.get(usr);
		if (api == null) {
			if(mMapAccessToken.size() == 0)
				loadTokens();
			String tAccessToken = mMapAccessToken.get(usr);
			if(tAccessToken != null && tAccessToken.length() > 0) {
				DbxRequestConfig requestConfig = DropboxServerConfig.requestConfig("es-authorize");
		        api = new DbxClientV2(requestConfig, tAccessToken, DropboxServerConfig.host());
			}
	        synchronized (mMapClient) {
	        	mMapClient.put(usr, api);
	        }
		}
		return api;
	}

	/**
	 * US locale so English day and month names in the older API's date strings parse regardless of
	 * the device locale.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat(
			"EEE, dd MMM yyyy kk:mm:ss ZZZZZ", Locale.US);

	/**
	 * Returns null when the string does not match the pattern.
	 */
	private static Date getModifedTime(String s) {
		Date date = null;
		try {
			date = dateFormat.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Folders are created on the server and then recorded in the cache with the current time.
	 * Files are made by uploading a single space character through the normal upload stream.
	 */
	public boolean createFile(String usr, String pass, String path,
			boolean isDirectory) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if (client == null)
			return false;
		
		if (isDirectory) {
			FolderMetadata metadata = null;
			try {
				metadata = client.files().createFolder(path);
			} catch (CreateFolderErrorException e) {
				e.printStackTrace();
			} catch (DbxException e) {
				e.printStackTrace();
			}

			if (metadata == null)
				return false;

			DropboxFileCacheEntry cache = new DropboxFileCacheEntry();
			cache.serverId = getServerId(usr);
			cache.parentId = DropboxFileSystemCache.instance().getPathId(
					cache.serverId, getParentPath(path));
			cache.path = path;
			cache.isDir = isDirectory ? 1 : 0;
			cache.mtime = (int) (System.currentTimeMillis() / 1000);
			DropboxFileSystemCache.instance().addFile(cache);
		} else {
			OutputStream out = null;
			try {
				// Length 0 routes the upload to the single-request path in getFileOutputStream.
				out = getFileOutputStream(usr, pass, path, 0);
				out.write(' ');
			} catch (Exception e) {
				return false;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Null on any server error; a deletion entry is also turned into null and the path is removed
	 * from the cache.
	 */
	private Metadata getMetadata(String usr, String pass, String path) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if (client == null)
			return null;
		
		Metadata entry;
		try {
			entry = client.files().getMetadata(path);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
		if (entry != null && entry instanceof DeletedMetadata) {
			int serverid = getServerId(usr);
			DropboxFileSystemCache.instance().deleteFile(serverid, path);
			entry = null;
		}
		
		return entry;
	}

	public boolean exists(String usr, String pass, String path) {
		return exists(usr, pass, path, false);
	}

	/**
	 * The root and any cached path count as existing without a server call, so a server-side
	 * delete is only seen once the cache row is gone.
	 */
	public boolean exists(String usr, String pass, String path, boolean forceFresh) {
		if (path.equals("/"))
			return true;

		DropboxFileCacheEntry cache = getCacheEntry(usr, path);
		if (cache != null)
			return true;

		Metadata tMetadata;
		try {
			tMetadata = getMetadata(usr, pass, path);
		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
		if (tMetadata == null)
			return false;

		if (tMetadata instanceof DeletedMetadata) {
			int serverid = getServerId(usr);
			DropboxFileSystemCache.instance().deleteFile(serverid, path);
			return false;
		}
		
		return true;
	}

	/**
	 * The cache row is removed only after the server delete succeeded, so a failure leaves the
	 * cache unchanged.
	 */
	public boolean deleteFile(String usr, String pass, String path) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if(client == null)
			return false;
		try {
			client.files().delete(path);
		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}

		int serverid = getServerId(usr);
		DropboxFileSystemCache.instance().deleteFile(serverid, path);
			
		return true;
	}

	public boolean renameFile(String usr, String pass, String oldpath, String newpath) {
		return moveFile(usr, pass, oldpath, newpath);
	}

	public boolean copyFile(String usr, String pass, String oldpath, String newpath) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if(client == null)
			return false;
		
		// An existing destination is deleted first, so the copy replaces it.
		try {
			if(exists(usr, pass, newpath))
				deleteFile(usr, pass, newpath);
			
			client.files().copy(oldpath, newpath);
		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
		
		int serverid = getServerId(usr);
		// The cached row of the source, if any, is re-pointed at the destination path and parent
		// and passed to addFile.
		DropboxFileCacheEntry old_cache = DropboxFileSystemCache.instance().getFile(serverid, oldpath);
		if(old_cache != null) {
			old_cache.parentId = DropboxFileSystemCache.instance().getPathId(
					serverid, getParentPath(newpath));
			old_cache.path = newpath;
			DropboxFileSystemCache.instance().addFile(old_cache);
		}
		
		return true;
	}

	public boolean moveFile(String usr, String pass, String oldpath, String newpath) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if(client == null)
			return false;
		
		try {
			client.files().move(oldpath, newpath);
		} catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
		
		DropboxFileSystemCache c = DropboxFileSystemCache.instance();
		int serverid = getServerId(usr);
		DropboxFileCacheEntry old_cache = c.getFile(serverid, oldpath);
		// The cache is updated only when the source row exists and the new parent has a path id;
		// otherwise the move succeeds on the server but the cache keeps the old path.
		int newPathId = c.getPathId(serverid, getParentPath(newpath));
		if (old_cache != null && newPathId != 0) {
			old_cache.parentId = newPathId;
			old_cache.path = newpath;
			c.updateFile(old_cache);
		}
		return true;
	}

	public NetFileInfo getFileInfo(String usr, String pass, String path) {
		return getFileInfo(usr, pass, path, false);
	}

	/**
	 * Answers from the cache unless there is no row or forceFresh is set. On refresh, the existing
	 * row's id, server id and parent id are copied so updateFile changes that row instead of
	 * adding another.
	 */
	public NetFileInfo getFileInfo(String usr, String pass, String path, boolean forceFresh) {
		DropboxFileCacheEntry cacheEntry = getCacheEntry(usr, path);
		if(cacheEntry == null || forceFresh) {
			Metadata file = getMetadata(usr, pass, path);
			if (file == null)
				return null;
	
			DropboxFileCacheEntry cache = convertToCacheEntry(file);
			if(cacheEntry != null) {
				cache.serverId = cacheEntry.serverId;
				cache.parentId = cacheEntry.parentId;
				cache.id = cacheEntry.id;
				DropboxFileSystemCache.instance().updateFile(cache);
			} else {
				cache.serverId = getServerId(usr);
				cache.parentId = DropboxFileSystemCache.instance().getPathId(
						cache.serverId, getParentPath(path));
				DropboxFileSystemCache.instance().addFile(cache);
			}
			cacheEntry = cache;
		}

		return convertToFileInfo(cacheEntry);
	}

	/**
	 * Returns -1 when the size is unknown: no cached row and no server metadata, or the path is
	 * not a file.
	 */
	public long getFileLength(String usr, String pass, String path) {
		long size = -1;
		DropboxFileCacheEntry cache = getCacheEntry(usr, path);
		if (cache != null) {
			size = cache.size;
		} else {
			Metadata file = getMetadata(usr, pass, path);
			if (file != null && file instanceof FileMetadata)
				size = ((FileMetadata)file).getSize();
		}

		return size;
	}

	public InputStream getFileInputStream(String usr, String pass, String path)
			throws DropboxException {
		return getFileInputStream(usr, pass, path, 0);
	}

	/**
	 * range(offset) makes the download start at that byte, so offset 0 reads the whole file; null
	 * is returned when there is no client or the request fails.
	 */
	public InputStream getFileInputStream(String usr, String pass, String path,
			long offset) {
		
		InputStream stream = null;
		
		if(mMapAccessToken.size() == 0)
        	loadTokens();
        
		try {
			DbxClientV2 client = getDropboxClient(usr, pass);
			if (client != null) {
				DbxDownloader<FileMetadata> tDownloader = client.files().downloadBuilder(path).range(offset).start();
				stream = tDownloader.getInputStream();
			}
		} catch (Exception ex) {
            ex.printStackTrace();
		}
		
		return stream;
	}
	
	/**
	 * Uploads the whole pipe in one overwrite request. The result is reported to the output stream
	 * before the cache is touched, so a cache error cannot turn a finished upload into a failure.
	 */
	private boolean dropboxUploadFile(DbxClientV2 client, String path, final InputStream in, final Long length, UploadOutputStream out, final int serverid) {
		try {
			FileMetadata metadata = client.files().uploadBuilder(path).withMode(WriteMode.OVERWRITE).uploadAndFinish(in);
			out.setResult(true);

			DropboxFileCacheEntry cache = new DropboxFileCacheEntry();
			cache.serverId = serverid;
			try {
				cache.parentId = DropboxFileSystemCache.instance().getPathId(
						cache.serverId, getParentPath(path));
				cache.path = path;
				cache.size = metadata.getSize();
				cache.mtime = (int) (System.currentTimeMillis() / 1000);
				// Any old row for the path is deleted before the new one is added so one row per
				// path remains.
				DropboxFileSystemCache.instance().deleteFile(serverid, path);
				DropboxFileSystemCache.instance().addFile(cache);
			} catch (Exception e) {
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				out.setResult(false);
				// Closing the read side on failure ends this end of the pipe.
				in.close();
			} catch (Exception e) {
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Uploads in an upload session: a start call with the first chunk, append calls per full
	 * chunk, and a finish call with the rest. The stream must supply at least length bytes,
	 * because each step counts a full chunk as sent.
	 */
	private void chunkedUploadFile(DbxClientV2 dbxClient, String path, final InputStream in, final Long length, UploadOutputStream out, final int serverid) {
	    long uploaded = 0L;
	    String sessionId = null;
	    DbxException lastError;
	    
	    try {
	        if (uploaded == 0L) {
	            System.out.println("xxxx: 1 start");
	            UploadSessionStartUploader uploader = dbxClient.files().uploadSessionStart();
	            UploadSessionStartResult metadata = (UploadSessionStartResult) uploader.uploadAndFinish(in, CHUNKED_UPLOAD_CHUNK_SIZE);
	            sessionId = metadata.getSessionId();
	            uploaded += CHUNKED_UPLOAD_CHUNK_SIZE;
	            System.out.println("xxxx: 1 end");
	        }

	        // The cursor's offset must equal the bytes the server has already received, so it is
	        // rebuilt after every chunk.
	        UploadSessionCursor cursor = new UploadSessionCursor(sessionId, uploaded);
	        
	        // Upload chunks as long as we have more than a chunk left.
	        while ((length - uploaded) > CHUNKED_UPLOAD_CHUNK_SIZE) {
	            System.out.println("xxxx: 2 start");
	            dbxClient.files().uploadSessionAppendV2(cursor).uploadAndFinish(in, CHUNKED_UPLOAD_CHUNK_SIZE);
	            uploaded += CHUNKED_UPLOAD_CHUNK_SIZE;
	            cursor = new UploadSessionCursor(sessionId, uploaded);
	            System.out.println("xxxx: 2 end");
	        }
	        
	        // Upload the rest.
	        System.out.println("xxxx: 3 start");
	        long remaining = length - uploaded;
	        // The commit overwrites any existing file at the path and sets the client-modified
	        // time to now.
	        CommitInfo commitInfo = CommitInfo.newBuilder(path).withMode(WriteMode.OVERWRITE).withClientModified(new Date()).build();
	        FileMetadata metadata = dbxClient.files().uploadSessionFinish(cursor, commitInfo).uploadAndFinish(in, remaining);
	        System.out.println("xxxx: 3 end");
	        System.out.println("xxxx: " + metadata.toStringMultiline());
	        
	        out.setResult(true);

	        DropboxFileCacheEntry cache = new DropboxFileCacheEntry();
	        cache.serverId = serverid;
	        try {
	            cache.parentId = DropboxFileSystemCache.instance().getPathId(
	                    cache.serverId, getParentPath(path));
	            cache.path = path;
	            cache.size = metadata.getSize();
	            cache.mtime = (int) (System.currentTimeMillis() / 1000);
	            DropboxFileSystemCache.instance().deleteFile(serverid, path);
	            DropboxFileSystemCache.instance().addFile(cache);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return;
	    } catch (RetryException ex) {
	        lastError = ex;
	        // RetryExceptions contain a backoff duration; wait for about that long before giving up.
	        try {
	            // After waiting the backoff, control falls through to the failure report at the
	            // end; if interrupted, the failure is reported here instead.
	            Thread.sleep(ex.getBackoffMillis());
	        } catch (InterruptedException e) {
	            try {
	                out.setResult(false);
	                in.close();
	            } catch (Exception e1) {
	            }
	            return;
	        }
	    } catch (NetworkIOException ex) {
	        lastError = ex;
	    } catch(UploadSessionLookupErrorException ex) {
	        // Only an incorrect-offset lookup error reaches the final failure block; every other
	        // lookup error fails at once.
	        if (!ex.errorValue.isIncorrectOffset()) {
	            System.err.println("xxxx: Error uploading to Dropbox: " + ex.getMessage());
	            try {
	                out.setResult(false);
	                in.close();
	            } catch (Exception e) {
	            }
	            return;
	        }
	        lastError = ex;
	        ex.errorValue.getIncorrectOffsetValue().getCorrectOffset();
	    } catch(UploadSessionFinishErrorException ex) {
	        // A finish error reaches the final failure block only when it is a lookup failure with
	        // an incorrect offset.
	        if (!ex.errorValue.isLookupFailed() || !ex.errorValue.getLookupFailedValue().isIncorrectOffset()) {
	            System.err.println("xxxx: Error uploading to Dropbox: " + ex.getMessage());
	            try {
	                out.setResult(false);
	                in.close();
	            } catch (Exception e) {
	            }
	            return;
	        }
	        lastError = ex;
	        ex.errorValue.getLookupFailedValue().getIncorrectOffsetValue().getCorrectOffset();
	    } catch (DbxException ex) {
	        System.err.println("xxxx: Error uploading to Dropbox: " + ex.getMessage());
	        try {
	            out.setResult(false);
	            in.close();
	        } catch (Exception e) {
	        }
	        return;
	    } catch (IOException ex) {
	        System.err.println("xxxx: Error reading from file \"" + "" + "\": " + ex.getMessage());
	        try {
	            out.setResult(false);
	            in.close();
	        } catch (Exception e) {
	        }
	        return;
	    }
	    
        // Reached only from the retry, network and incorrect-offset cases, each of which set
        // lastError, so the message below has an error to report.
        try {
			out.setResult(false);
			in.close();
		} catch (Exception e) {
		}
	    System.err.println("xxxx: Maxed out upload attempts to Dropbox. Most recent error: " + lastError.getMessage());
	}

	public OutputStream getFileOutputStream(String usr, String pass, String path, long length) {
		return getFileOutputStream(usr, pass, path, length, false);
	}
	
	/**
	 * Returns a pipe: the caller writes to the returned stream while a background thread reads the
	 * connected input and uploads it. Returns null when there is no client or the pipe cannot be
	 * connected.
	 */
	public OutputStream getFileOutputStream(String usr, String pass, String path, long length, boolean bSupportPause) {
		DbxClientV2 client = getDropboxClient(usr, pass);
		if (client == null)
			return null;

		int serverid = getServerId(usr);

		UploadOutputStream out = new UploadOutputStream();
		final FastPipedInputStream in = new FastPipedInputStream();
		try {
			in.connect(out);
		} catch (IOException e) {
			Log.e(TAG, "Can't create pipe stream");
			return null;
		}

		final String parent_dir = getParentPath(path);
		final String file_name = getPathName(path);

		Thread t = new Thread() {
			public void run() {
				// Lengths up to 16 MiB, including 0, use one request; anything larger uses the
				// chunked session.
				if (length <= 16777216L) { //16 MB
					dropboxUploadFile(client, path, in, length, out, serverid);
				} else {
					chunkedUploadFile(client, path, in, length, out, serverid);
				}
			}
		};

		// The worker and the read end are handed to the stream before the thread starts, so the
		// stream already knows its worker when the upload begins.
		out.setTask(t, in);

		t.start();

		return out;
	}

	public boolean mkDirs(String usr, String pass, String path) {
		return createFile(usr, pass, path, true);
	}

	/**
	 * Cache first; otherwise any metadata that is not a file, which in practice is a folder,
	 * counts as a directory, and a missing path gives false.
	 */
	public boolean isDir(String usr, String pass, String path) {
		DropboxFileCacheEntry cache = getCacheEntry(usr, path);
		if (cache != null)
			return cache.isDir == 1;

		Metadata entry = getMetadata(usr, pass, path);
		if (entry == null)
			return false;
		return entry instanceof FileMetadata ? false : true;
	}

	/**
	 * Free space is the individual allocation minus used bytes. Returns 0 without a client and -1
	 * on any exception, including when the account has no individual allocation.
	 */
	public long getLeftSpaceSize(String usr, String pass, String path) {
		try {
			DbxClientV2 client = getDropboxClient(usr, pass);
			if(client == null)
				return 0;
			SpaceUsage spaceUsage = client.users().getSpaceUsage();
			if( spaceUsage != null)
				return spaceUsage.getAllocation().getIndividualValue().getAllocated() - spaceUsage.getUsed();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return -1;
	}

	/**
	 * Creates a shared link for the path. If one already exists, the first direct link listed for
	 * the path is returned instead; null on failure.
	 */
	@Override
	public String createShare(String usr, String pass, String path, HashMap<String, Object> retInfo)
			throws NetFsException {
		
		String tUrl = null;
		DbxClientV2 client = null;
		try {
			client = getDropboxClient(usr, pass);
	        if(client != null) {
	        	SharedLinkMetadata result = client.sharing().createSharedLinkWithSettings(path);
	        	tUrl = result.getUrl();
	        }
        } catch (CreateSharedLinkWithSettingsErrorException e) {
        	e.printStackTrace();
        	if (e.errorValue == CreateSharedLinkWithSettingsError.SHARED_LINK_ALREADY_EXISTS) {
        		try {
        			ListSharedLinksResult tResults = client.sharing().listSharedLinksBuilder().withPath(path).withDirectOnly(true).start();
        			Iterator<SharedLinkMetadata> iterator = tResults.getLinks().iterator();
        	        if (iterator.hasNext()) {
        	            SharedLinkMetadata metadata = iterator.next();
        	            tUrl = metadata.getUrl();
        	        }
        		} catch (DbxException ex) {
        			ex.printStackTrace();
        		}
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return tUrl;
	}

	/**
	 * Reports success without contacting the server.
	 */
	@Override
	public boolean removeShare(String usr, String pass, String path,
			HashMap<String, Object> retInfo) throws NetFsException {
		return true;
	}


}
