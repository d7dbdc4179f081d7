/*
 * Extends the shared FileUtil with file actions for the file-storage screens: a bottom sheet that
 * offers to open or save a file, opening or downloading a stored file by its URL, and launching a
 * system picker for any document. The sheet and the picker are shown only from the
 * storage-permission callback, so neither appears until that permission is allowed. The T3File
 * overloads either convert to a FileStorageEbo that carries only a name and a URL, or rebuild the
 * name from the file itself.
 */
package com.cydador.fms.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.bdd.android.util.BottomListDialog;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DownloadUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

public class FileUtil extends com.ralvovo.ama.util.FileUtil {
    public static void showFmsDialog(FragmentActivity mContext, final T3File file){
        showFmsDialog(mContext, convertToFileStorageEbo(file));
    }

    public static void showFmsDialog(final FragmentActivity mContext, final FileStorageEbo ebo){
        PermissionCheckUtil.checkWithAlert(mContext, new OnPermCheckCallback() {
            @Override public void onAllowed() {
                // Positions in this array are the item indexes handled below: 0 opens the file and
                // 1 saves it. Reordering the entries requires changing the lambda to match.
                int[] imageTextResId = new int[] {
                        R.string.fms_100m_8_action_openFile,
                        R.string.fms_100m_8_action_save,
                };
                BottomListDialog bottomListDialog = new BottomListDialog(mContext);
                bottomListDialog.setList(imageTextResId, -1, (item) -> {
                    if (item == 0) {
                        FileUtil.openFile(mContext, ebo);
                    } else if (item == 1) {
                        FileUtil.saveFile(mContext, ebo);
                    }
                    // The sheet is dismissed after any tap, including an index outside 0 and 1.
                    bottomListDialog.dismiss();
                });
                bottomListDialog.show();
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /**
     * Only the name and URL are copied; ext is not set here, so the names built later from this
     * object rely on whatever extension fileName already contains.
     */
    private static FileStorageEbo convertToFileStorageEbo(T3File file){
        FileStorageEbo ebo = new FileStorageEbo();
        ebo.subject = file.fileName;
        ebo.storage = new T3File();
        ebo.storage.url = file.url;
        return ebo;
    }

    public static void openFile(FragmentActivity context, T3File file) {
        String fileName = getFileNameNoExtension(file.fileName);
        String fileExtension = file.fileName.indexOf(".") > 0 ? getFileExtension(file.fileName) : "";
        fileName = fileName + "." + fileExtension;

        String fileType = getMimeTypeFromExt(fileExtension);
        DownloadUtil.INSTANCE.openFile(context, fileName, Uri.parse(file.url), fileType);
    }

    public static void openFile(FragmentActivity context, FileStorageEbo ebo) {
        // A dot is added only for a non-empty ext: subject "memo" with ext "txt" gives "memo.txt",
        // while a null ext gives "memo".
        String fileName = ebo.subject + (ebo.ext != null && !ebo.ext.isEmpty() ? "." + ebo.ext : "");

        String fileType = getMimeTypeFromExt(ebo.ext);
        // A missing storage falls back to an empty URL instead of dereferencing null.
        String url = ebo.storage != null ? ebo.storage.url : "";
        DownloadUtil.INSTANCE.openFile(context, fileName, Uri.parse(url), fileType);
    }

    private static String reformFileName(String path, String fileName) {
        String res = fileName;
        if (StringUtil.isEmpty(path)) {
            return res;
        }
        int index = path.lastIndexOf("/");
        if (index >= 0) {
            int extIndex = path.lastIndexOf(".");
            if (extIndex > index) {
                String oldName = path.substring(index, extIndex);
                res = oldName + "_" + fileName;
            }
        }
        return res;
    }

    public static void saveFile(Activity mContext, FileStorageEbo ebo) {
        // Without storage there is no toast and no download; the call just returns.
        if (ebo.storage != null) {
            MessageUtil.showToastNoTrack(mContext, R.string.bdd_system_common_msg_downloading);
            String mimeType = getMimeTypeFromExt(ebo.ext);
            String fileName = ebo.subject + (ebo.ext != null && !ebo.ext.isEmpty()? "." + ebo.ext : "");
            // The name is built the same way as in openFile, and the ebo itself is handed to the
            // download as well.
            DownloadUtil.INSTANCE.downloadFromSvc(mContext, fileName, Uri.parse(ebo.storage.url), DownloadUtil.FileType.Others, mimeType, ebo);
        }
    }

    public static void showFileChooser(final Fragment fragment, final int requestCode) {
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                Intent intent = new Intent();
                intent.setType("*/*");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                // The chosen document comes back to the fragment's onActivityResult under
                // requestCode.
                fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.fms_100m_4_filterHeader_choose)), requestCode);
            }
        }, PermissionType.ACCESS_STORAGE);
    }
}
