/*
 * A labeled form widget that shows either one image or a grid of attachments, lets the user add
 * images through an image picker service or files through the system document chooser, and records
 * what was added and removed. onStyleView reads the file type, subtype, placeholder image and
 * three upload arguments from XML attributes, then calls initView, which wires click handlers
 * differently in read-only and edit mode. Picked images come back through helperCallback into
 * notifyUpload, and picked files come back through handleActivityResult; both paths feed the
 * attachment lists and the grid adapter. getValue packs the four add/delete lists into a
 * CgFileData. After bindEbo, handleResult applies those lists to the bound ebo.
 */
package com.belvalia.codegen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.belvalia.codegen.ui.AttachThingItemView;
import com.belvalia.codegen.ui.AttachThingItemView_;
import com.belvalia.codegen.ui.EformAttachFileItemView;
import com.belvalia.codegen.ui.EformAttachFileItemView_;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.ImagePickerService;
import com.ralvovo.ama.service.ImagePickerServiceFactory;
import com.ralvovo.ama.ui.IHelperCallback;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.DisplayHelper;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.widget.RoundedImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CgFile extends LabeledWidget implements OnActivityResultIntf {

    /**
     * Limit passed to the picker in multi-select mode; single-select passes 1 instead.
     */
    private static final int                    MAX_PHOTO_NUM = 9;

    /**
     * Becomes true only when the placeholder chosen in initImageViewByAltImage is User.
     */
    private boolean                             isUserImg;
    /**
     * Created on the first selectImage call and kept, so handleActivityResult can forward non-file
     * request codes to it.
     */
    private ImagePickerService                  imagePickerService;

    /**
     * Read in onStyleView from the fileType attribute; with fst below, it picks between the
     * single-image branches and the grid branches.
     */
    private FileType ft;
    private FileSubType fst;
    /**
     * Placeholder choice; both initImageViewByAltImage and getImageRes map it to a drawable.
     */
    private AltImage ai;
    /**
     * Holds service name, attribute name and table name, in that order. Any of them may be null
     * when its attribute is unset.
     */
    private String[] uploadArgs;

    /**
     * Progress indicator; its visibility is the only state isUploadingImg reads.
     */
    private View uploading;
    private RoundedImageView imageView;
    private GridView gridView;
    private AttachAdapter attachAdapter;

    /**
     * Files chosen through the document chooser. They are not uploaded until handleResult4File
     * runs.
     */
    private List<T3File> newFiles = new ArrayList<>();
    /**
     * Stays null until the first removal of a file that carries an appKey.
     */
    private List<T3File> delFiles;
    /**
     * Upload results already returned by the image picker; handleResult4Image only attaches them
     * to the ebo.
     */
    private List<UploadFileInfo> newPhotos = new ArrayList<>();
    /**
     * Stays null until the first removal of an existing T3File photo.
     */
    private List<T3File> delPhotos;

    /**
     * Set by bindEbo; handleResult does nothing while this is null.
     */
    private AmaEbo ebo;

    private int mLayoutResId;

    /**
     * Used both as an 8 dp spacing value and, in AttachAdapter, as the count of spacings
     * subtracted from the screen width.
     */
    private final int OFF_SET = 8;

    private final int COL = 5;

    private final int HEIGHT_FILE = 64;

    public CgFile(Context context) {

        super(context);
    }

    public CgFile(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public CgFile(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void parseAttrs(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgFile);
        // Falls back to R.layout.cg_file when no custom layout is given. Any custom layout must
        // still contain the R.id.image and R.id.uploading views that onCreateContentView looks up.
        mLayoutResId = a.getResourceId(R.styleable.CgFile_customLayout, R.layout.cg_file);
        a.recycle();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {

        // Uses mLayoutResId, so parseAttrs has to have run before this method.
        View contentView = inflater.inflate(mLayoutResId, parent, false);
        imageView = (RoundedImageView) contentView.findViewById(R.id.image);
        uploading = contentView.findViewById(R.id.uploading);

        // Stores the widget itself as the image view's tag, so code that holds only the view can
        // reach its CgFile.
        imageView.setTag(this);

        return contentView;
    }

    @Override
    protected View onCreateViewBelow(LayoutInflater inflater, ViewGroup parent) {

        View v = inflater.inflate(R.layout.cg_file_grid_view, parent, false);
        gridView = (GridView) v.findViewById(R.id.grid);
        return v;
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {

        super.onStyleView(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CgFile);

        // The attribute integer indexes values() directly, so it must lie within the enum's range
        // or an ArrayIndexOutOfBoundsException is thrown. Attribute value 0 gives T3File; the same
        // applies to fileSubType (0 gives Image) and altImage (0 gives Default).
        ft = FileType.values()[a.getInt(
                R.styleable.CgFile_fileType, 0)];

        fst = FileSubType.values()[a.getInt(
                R.styleable.CgFile_fileSubType, 0)];

        ai = AltImage.values()[a.getInt(
                R.styleable.CgFile_altImage, 0)];

        // The order of this array matters: selectImage passes index 0, then 2, then 1 to the
        // picker.
        uploadArgs = new String[]{a.getString(R.styleable.CgFile_svcName), a.getString(R.styleable.CgFile_svcAttrName), a.getString(R.styleable.CgFile_svcTableName)};

        a.recycle();

        // Only the single-image mode shows a placeholder before any value is set.
        if (ft == FileType.T3File && fst == FileSubType.Image) {
            initImageViewByAltImage(ai);
        }

        // Runs last because initView branches on ft and fst, which are assigned just above.
        initView();
    }

    private boolean isValidUploadArgs() {

        // If any entry is empty, selectImage and the upload half of handleResult4File log an error
        // and stop.
        return !StringUtil.isEmpty(uploadArgs[0]) && !StringUtil.isEmpty(uploadArgs[1]) && !StringUtil.isEmpty(uploadArgs[2]);
    }

    public void bindEbo(AmaEbo ebo) {

        this.ebo = ebo;
    }

    /**
     * New photo infos are appended to the ebo's file info list. Each deleted photo then removes
     * the first service photo with the same url, but only when the ebo implements CommonInfoIntf.
     */
    private void handleResult4Image(AmaEbo ebo) {

        CgFileData data = (CgFileData) getValue();
        if (data.getNewPhotos() != null && data.getNewPhotos().size() > 0) {
            ebo.getFileInfoList().addAll(data.getNewPhotos());
        }

        if (data.getDelPhotos() != null) {
            if (ebo instanceof CommonInfoIntf) {
                if (data.getDelPhotos().size() > 0) {
                    for (T3File delPhoto : data.getDelPhotos()) {
                        for (Iterator<T3File> iter = ((CommonInfoIntf) ebo).getSvcPhotos().t3Files.iterator(); iter.hasNext(); ) {
                            T3File svcPhoto = iter.next();
                            if (svcPhoto.url.equals(delPhoto.url)) {
                                iter.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletions are applied first and do not depend on the upload arguments. Each new file is then
     * uploaded through CgUtils.uploadFiles, one by one in list order.
     */
    private void handleResult4File(AmaEbo ebo) {

        CgFileData data = (CgFileData) getValue();
        if (data.getDelFiles() != null) {
            if (ebo instanceof CommonInfoIntf) {
                for (T3File delFile : data.getDelFiles()) {
                    for (Iterator<T3File> iter = ((CommonInfoIntf) ebo).getFiles().t3Files.iterator(); iter.hasNext(); ) {
                        T3File svcFile = iter.next();
                        if (svcFile.url.equals(delFile.url)) {
                            iter.remove();
                            break;
                        }
                    }
                }
            }
        }

        if (data.getNewFiles() != null && data.getNewFiles().size() > 0) {
            // Returning here skips every upload, but any deletions above have already been applied
            // to the ebo.
            if (!isValidUploadArgs()) {
                logger.error("Invalid upload args!");
                return;
            }

            for (int i=0; i<data.getNewFiles().size(); i++) {
                // Stops the loop once the context is gone or its activity is finishing or
                // destroyed. For example, with three new files and an activity that finishes after
                // the first upload, only the first file's infos reach the ebo.
                if (getContext() == null || (getContext() instanceof Activity && (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()))) {
                    break;
                }
                T3File file = data.getNewFiles().get(i);
                List<UploadFileInfo> uploadFileInfos = CgUtils.uploadFiles(getContext(), Uri.parse(file.url), uploadArgs, file.type == 1, file.fileName);
                // A null result from uploadFiles adds nothing for that file, and the loop moves on
                // to the next one.
                if (uploadFileInfos != null) {
                    ebo.getFileInfoList().addAll(uploadFileInfos);
                }
            }
        }
    }

    /**
     * Meant to run after bindEbo. Photos are handled before files, and both read the lists fresh
     * through getValue.
     */
    public void handleResult() {

        if (ebo != null) {
            handleResult4Image(ebo);
            handleResult4File(ebo);
        }
    }

    public boolean isUploadingImg() {

        return uploading.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setReadOnly(boolean readOnly) {

        super.setReadOnly(readOnly);

        // Hides the popup icon whatever the readOnly argument is.
        setDisplayPopupIcon(false);
    }

    @Override
    public void setValue(Object value) {

        // The value's type picks the branch. A T3FileSet fills the grid, a T3File shows one image,
        // and a non-blank String or a Name becomes a generated letter image. Any other value, and
        // null, leaves the view unchanged.
        super.setValue(value);

        if (value != null) {
            if (value instanceof T3FileSet) {
                final List<T3File> t3FileList = ((T3FileSet)value).t3Files;

                // Relies on attachAdapter, which initView creates only when ft is T3FileSet.
                parse2AttachData(t3FileList);

                if (isReadOnly()) {
                    // Item taps open a preview or a file only in read-only mode. In edit mode
                    // initView has cleared the grid's item listener.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (fst == FileSubType.Image) {
                                startPriviewer(t3FileList, position);
                            } else if (fst == FileSubType.File) {
                                openFile(t3FileList, position);
                            }
                        }
                    });
                }
            } else if (value instanceof T3File) {
                final T3File t3File = ((T3File) value);
                displayImg(t3File.url);
                if (isReadOnly()) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (fst == FileSubType.Image) {
                                startPriviewer(t3File);
                            } else if (fst == FileSubType.File) {
                                openFile(t3File);
                            }
                        }
                    });
                }
            } else if ((value instanceof String && !StringUtil.isEmpty(((String)value).trim())) || value instanceof Name) {
                // A Name is turned into text through toString before its image url is generated.
                String imageUrl = CgUtils.genTinyLetterImageUrl(value.toString().trim());

                displayImg(imageUrl);

                // Wraps the generated url in a T3File so the single-item previewer can take it.
                final T3File t3File = new T3File();
                t3File.url = imageUrl;

                if (isReadOnly()) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (fst == FileSubType.Image) {
                                startPriviewer(t3File);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public Object getValue() {

        // A new CgFileData is built on every call. delFiles and delPhotos may be null if nothing
        // was removed.
        CgFileData data = new CgFileData();
        data.setNewFiles(newFiles);
        data.setDelFiles(delFiles);
        data.setNewPhotos(newPhotos);
        data.setDelPhotos(delPhotos);
        return data;
    }

    public boolean isUserImage() {

        return isUserImg;
    }

    private void initImageViewByAltImage(AltImage altImage) {

        int resId = 0;

        // Only the User case also sets the oval shape and the isUserImg flag.
        switch (altImage) {
            case Default:
                resId = R.drawable.img_bdd761m_photo_empty_02;
                break;
            case User:
                resId = R.drawable.img_bdd731m_default_member;
                isUserImg = true;
                imageView.setOval(true);
                break;
            case Group:
                resId = R.drawable.img_bdd731m_default_group;
                break;
            case Shopping:
                resId = R.drawable.img_gbs401m_default;
                break;
        }

        // Because resId starts at 0, an enum value with no case here would pass 0 as the resource.
        imageView.setImageResource(resId);
    }

    /**
     * Depends on read-only state and file type. Read-only clears the grid row's tap handler and
     * shows the image only in single-image mode. Edit mode attaches image picking or file choosing
     * to taps.
     */
    public void initView() {

        if (isReadOnly()) {
            // Starts hidden, and is shown again below only for a single image.
            imageView.setVisibility(View.INVISIBLE);

            ((View) imageView.getParent().getParent()).setOnClickListener(null);
            if (ft == FileType.T3File && fst == FileSubType.Image) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing null makes the previewer receive an empty T3File together with
                        // the placeholder resource.
                        startPriviewer(null);
                    }
                });

                if (gridView != null) {
                    gridView.setVisibility(View.GONE);
                }

                // Forces the 56 dp centre-cropped size used for a single image.
                setImageParams();

            } else if (ft == FileType.T3FileSet) {
                createAdapter();
            }
        } else {
            imageView.setVisibility(View.VISIBLE);

            // Removes read-only item taps; in edit mode tiles are removed through their clear
            // buttons instead.
            gridView.setOnItemClickListener(null);
            if (ft == FileType.T3File && fst == FileSubType.Image) {
                // The context must implement CgContext, or this cast throws. Without a current
                // CgBaseFragment, the image gets no click handler.
                final Fragment fragment = ((CgContext)getContext()).getCurrentFragment();
                if (fragment != null && fragment instanceof CgBaseFragment) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CgBaseFragment)fragment).resetOperateFlag();
                            // Clears the fragment's flag before setting this widget's own, so the
                            // later activity result goes to this widget.
                            setOperateFlag(true);
                            // Single-image mode asks the picker for exactly one image.
                            selectImage(((CgBaseFragment) fragment), false);
                        }
                    });
                }

                setImageParams();
            } else if (ft == FileType.T3FileSet) {
                createAdapter();

                // Here the tap target is the image view's grandparent rather than the image
                // itself.
                final Fragment fragment = ((CgContext)getContext()).getCurrentFragment();
                if (fragment != null && fragment instanceof CgBaseFragment) {
                    ((View) imageView.getParent().getParent()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((CgBaseFragment)fragment).resetOperateFlag();
                            setOperateFlag(true);
                            if (fst == FileSubType.Image) {
                                // Image sets allow up to MAX_PHOTO_NUM picks; other subtypes open
                                // the document chooser.
                                selectImage(((CgBaseFragment) fragment), true);
                            } else {
                                selectFile();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Resolves the previewer class and method by name at run time. Any failure, including a
     * missing class, is printed and ignored.
     */
    private void startPriviewer(List<T3File> t3FileSet, int position) {
        try {
            Class<?> starterClz = Class.forName("com.cydador.acc.android.ui.Starter");
            Method method = starterClz.getDeclaredMethod("startImagePreviewer", Context.class, ArrayList.class, Integer.class, boolean.class);
            // The looked-up method takes an ArrayList, so the list passed in must be an ArrayList
            // at run time or invoke throws, and that exception is caught. The position is boxed to
            // Integer to match the signature.
            method.invoke(null, getContext(), t3FileSet, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPriviewer(T3File t3File) {
        logger.debug("startPriviewer");
        try {
            Class<?> starterClz = Class.forName("com.cydador.acc.android.ui.Starter");
            Method method = starterClz.getDeclaredMethod("startImagePreviewer", Context.class, T3File.class, boolean.class, Integer.class);
            // A null argument is replaced by an empty T3File. The placeholder drawable is passed
            // for the previewer's use.
            method.invoke(null, getContext(), null == t3File ? new T3File() : t3File, false, getImageRes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFile(List<T3File> t3FileSet, int position) {
        if (null == t3FileSet || 0 == t3FileSet.size()) {
            return;
        }

        // The position must be a valid index; an empty or null list returns earlier.
        openFile(t3FileSet.get(position));
    }

    private void openFile(T3File t3File) {
        if (null == t3File) {
            return;
        }

        try {
            Method m = Class.forName("com.cydador.fms.android.ui.FileUtil").getDeclaredMethod("showFmsDialog", FragmentActivity.class, T3File.class);
            // The context must be a FragmentActivity. The cast happens inside the try block, so a
            // mismatch is printed like any reflection failure.
            m.invoke(null, (FragmentActivity)getContext(), t3File);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setImageParams() {

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Sets the same 56 dp value for height and width, giving a square.
        layoutParams.height = layoutParams.width = (int) DisplayHelper.getPxFromDp( getContext(),56);
        imageView.setLayoutParams(layoutParams);
    }

    private void selectImage(CgBaseFragment fragment, boolean isMulti){
        if (this.imagePickerService == null) {
            this.imagePickerService = AppServiceManager.getService(ImagePickerServiceFactory.class)
                    .newImagePickerService(getContext());
        }

        // The picker service is still created even when the arguments are invalid and this
        // returns.
        if (!isValidUploadArgs()) {
            logger.error("Invalid upload args!");
            return;
        }

        // Argument order is service name, table name, then attribute name. The 1 versus
        // MAX_PHOTO_NUM choice follows isMulti.
        this.imagePickerService.start(fragment,
                uploadArgs[0],
                uploadArgs[2],
                uploadArgs[1],
                helperCallback,
                isMulti ? MAX_PHOTO_NUM : 1,
                0, true);
    }

    private void selectFile(){

        // The chooser opens only once storage permission is allowed. Its result arrives in
        // handleActivityResult under RequestCodeStore.GET_FILE_PATH.
        CgUtils.checkStoragePermissionWithAlert(((Activity) getContext()), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                Intent intent = new Intent();

                // Accepts any MIME type and allows multiple selection.
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                // Devices below KitKat use ACTION_GET_CONTENT; newer ones use ACTION_OPEN_DOCUMENT
                // limited to openable items.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }

                ((CgContext)getContext()).startActivity(Intent.createChooser(intent, ""), RequestCodeStore.GET_FILE_PATH);
            }
        });
    }

    private void displayImg(String url) {

        // A non-empty url loads with the placeholder as the error image; an empty or null url
        // shows only the placeholder.
        if (StringUtil.isNonEmpty(url)) {
            BDDImageLoader.loadPhotoWithError(imageView, url,
                    getImageRes());
        } else {
            BDDImageLoader.loadPhoto(imageView, getImageRes());
        }
    }

    private int getImageRes() {

        int imageRes;

        // Default and any value without its own case fall back to the empty-photo drawable.
        switch (ai) {
            case Default:
            default:
                imageRes = R.drawable.img_bdd761m_photo_empty_02;
                break;
            case User:
                imageRes = R.drawable.img_bdd731m_default_member;
                break;
            case Group:
                imageRes = R.drawable.img_bdd731m_default_group;
                break;
            case Shopping:
                imageRes = R.drawable.img_gbs401m_default;
                break;
        }

        return imageRes;
    }

    private void createAdapter() {

        // Runs once; later calls reuse the adapter and its contents.
        if (attachAdapter == null) {
            attachAdapter = new AttachAdapter(getContext(), new ArrayList<AttachObject>());
            gridView.setAdapter(attachAdapter);
        }
    }

    private void parse2AttachData(List<T3File> t3Files) {

        // Clears the adapter on every call, but only notifies when the new list is non-empty. An
        // empty set therefore leaves the grid's size and visibility as they were.
        attachAdapter.clear();

        if (t3Files != null && t3Files.size() > 0) {
            for (T3File t3File : t3Files) {
                parseData(t3File);
            }

            nofifyDataChanged();
        }
    }

    /**
     * infos and uris are parallel lists: the uri at each index belongs to the info at the same
     * index, so uris needs at least as many entries as infos. This overload notifies even when
     * infos is empty.
     */
    private void parse2AttachData(List<UploadFileInfo> infos, List<Uri> uris) {

        if (infos != null && infos.size() > 0) {
            for (int i=0; i<infos.size(); i++) {
                parseData(infos.get(i), uris.get(i));
            }
        }

        nofifyDataChanged();
    }

    private void parseData(T3File t3File) {

        AttachObject ao = new AttachObject();

        // Image tiles get the tiny thumbnail url, while file rows use the file name in the url
        // slot.
        if (fst == FileSubType.Image) {
            ao.setUrl(t3File.getTinyUrl());
        } else {
            ao.setUrl(t3File.fileName);
        }

        ao.setObj(t3File);

        attachAdapter.add(ao);
    }

    private void parseData(UploadFileInfo info, Uri uri) {

        AttachObject ao = new AttachObject();

        // The local uri serves as the thumbnail source, and the upload info is kept as the backing
        // object.
        ao.setUrl(uri.toString());

        ao.setObj(info);

        attachAdapter.add(ao);
    }

    private void nofifyDataChanged() {

        if (attachAdapter != null) {
            attachAdapter.notifyDataSetChanged();

            // Makes the grid visible again after clearAll or removing the last tile hid it.
            if (gridView.getVisibility() != View.VISIBLE) {
                gridView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onImageRemoved(Object info) {

        // An existing server photo is queued for deletion. A fresh upload is simply dropped from
        // newPhotos. Any other type is ignored.
        if (info instanceof T3File) {
            if (delPhotos == null) {
                delPhotos = new ArrayList<>();
            }
            delPhotos.add((T3File) info);
        } else if (info instanceof UploadFileInfo) {
            newPhotos.remove(info);
        }
    }

    private void onFileRemoved(Object info) {

        if (info instanceof T3File) {
            T3File t3File = (T3File) info;
            // A file without an appKey is treated as picked locally, so it is dropped from
            // newFiles by the first matching fileName. A file with an appKey is queued in delFiles
            // for removal from the ebo.
            if (!StringUtil.isNonEmpty(t3File.appKey)) {
                T3File found = null;
                for (T3File item : newFiles) {
                    if (item.fileName.equals(t3File.fileName)) {
                        found = item;
                        break;
                    }
                }
                if (found != null) {
                    newFiles.remove(found);
                }
            } else {
                if (delFiles == null) {
                    delFiles = new ArrayList<>();
                }
                delFiles.add(t3File);
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // A multi-selection arrives through getClipData and a single one through getData. Items
        // whose uri is null are skipped.
        if(requestCode == RequestCodeStore.GET_FILE_PATH){
            // Items from a multiple selection (EXTRA_ALLOW_MULTIPLE) arrive through getClipData.
            // A single selection arrives through getData().
            List<Uri> uris = new ArrayList<>();
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    if (data.getClipData().getItemAt(i).getUri() != null) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // Each uri is converted to a T3File; a null result skips that uri.
                T3File t3File = FileUtil.parseUriToT3File((Activity) getContext(), uri);
                if (null != t3File) {
                    // Oversized files show a dialog naming the MB limit and are skipped, while the
                    // other picks are still added. For example, with three picks where the second
                    // is too large, the dialog appears and the first and third are added.
                    if (t3File.fileSize > CgUtils.getFileSizeLimitBytes(SizeLimitType.File)) {
                        showDialog(getResources().getString(R.string.abs_system_ppContent_fileSizeTooBig, CgUtils.getFileSizeLimitMB(SizeLimitType.File) + "MB"));
                    } else {
                        newFiles.add(t3File);
                        parseData(t3File);
                        nofifyDataChanged();
                        // Reported once for each accepted file.
                        setValueChange();
                    }
                }
            }
        } else {
            // Other request codes go to the picker only if selectImage has created it.
            if (imagePickerService != null) {
                imagePickerService.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Receives image picker events. Each handler that acts ignores the event while this widget is
     * not VISIBLE; the empty handlers ignore their events entirely.
     */
    private IHelperCallback helperCallback = new IHelperCallback() {


        @Override
        public void onUploadFinished(UploadFileInfo info, Uri uri) {

            if (CgFile.this.getVisibility() != View.VISIBLE) return;

            if (info != null) {
                List<Uri> uris = new ArrayList<>();
                List<UploadFileInfo> infos = new ArrayList<>();
                infos.add(info);
                uris.add(uri);

                // Wraps the single result into one-element lists so the list path can be shared.
                notifyUpload(infos, uris);
                setValueChange();
            }
        }

        @Override
        public void onFileReady(Uri uri, boolean isSelected) {

        }

        @Override
        public void onFileReady(List<String> fileList, int type) {

        }

        @Override
        public void onUploadFinished(List<UploadFileInfo> infos, List<Uri> uris, int type) {

            // No null check on infos here, unlike the single-result handler above.
            if (CgFile.this.getVisibility() != View.VISIBLE) return;

            notifyUpload(infos, uris);
            setValueChange();
        }

        @Override
        public void onFileReady(Uri uri) {

        }


        @Override
        public void onProgressUpdate(int current, int total) {

        }

        @Override
        public void onCancel() {

            if (CgFile.this.getVisibility() != View.VISIBLE) return;

            // Cancel and failure both hide the progress view without changing any list.
            uploading.setVisibility(View.GONE);
        }

        @Override
        public void onUploadBegin(AsyncTask task, int type) {

            if (CgFile.this.getVisibility() != View.VISIBLE) return;

            uploading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onUploadFailed(Throwable ex) {

            if (CgFile.this.getVisibility() != View.VISIBLE) return;

            uploading.setVisibility(View.GONE);
        }

        @Override
        public void onWrongFileType(Uri uri) {

        }
    };

    private void notifyUpload(List<UploadFileInfo> infos, List<Uri> uris) {

        // Hides the progress view first, then records the infos in newPhotos so getValue reports
        // them.
        uploading.setVisibility(View.GONE);

        newPhotos.addAll(infos);

        if (ft == FileType.T3File && fst == FileSubType.Image ) {
            // In single-image mode only the first uri is shown; otherwise every info/uri pair
            // becomes a grid tile.
            displayImg(uris.get(0).toString());
        } else {
            parse2AttachData(infos, uris);
        }
    }

    /**
     * Always clears and hides the grid, but clears only the lists that belong to the current
     * subtype.
     */
    public void clearAll() {

        if (attachAdapter != null) {
            attachAdapter.clear();
            attachAdapter.notifyDataSetChanged();
        }

        if (gridView != null) {
            gridView.setVisibility(View.GONE);
        }


        if (fst == FileSubType.Image) {
            if (newPhotos != null) {
                newPhotos.clear();
            }
            if (delPhotos != null) {
                delPhotos.clear();
            }
        } else if (fst == FileSubType.File) {
            if (newFiles != null) {
                newFiles.clear();
            }
            if (delFiles != null) {
                delFiles.clear();
            }
        }
    }

    View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is the AttachObject that getView attached to this clear button.
            AttachObject attachObject = (AttachObject)v.getTag();

            if (null != attachObject) {
                attachAdapter.remove(attachObject);
                attachAdapter.notifyDataSetChanged();

                // Hides the grid once the last tile is removed.
                if (attachAdapter.getCount() == 0) {
                    gridView.setVisibility(View.GONE);
                }

                // Removal is recorded by subtype, using the backing object stored in the tile.
                if (fst == FileSubType.Image) {
                    onImageRemoved(attachObject.getObj());
                } else {
                    onFileRemoved(attachObject.getObj());
                }
            }
        }
    };

    public AttachAdapter getAttachAdapter() {

        return attachAdapter;
    }

    /**
     * Pairs the text shown for a tile (a thumbnail url or a file name) with its backing T3File or
     * UploadFileInfo.
     */
    class AttachObject {
        private String url;
        private Object obj;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    /**
     * Builds image tiles or file rows depending on fst, and sizes the grid itself on every
     * notifyDataSetChanged call.
     */
    public class AttachAdapter extends ArrayAdapter<AttachObject> {

        private FrameLayout.LayoutParams layoutParams;
        private float offset_px;

        private int length;

        private float height;
        private RelativeLayout.LayoutParams layoutParams_file;

        public AttachAdapter(Context context, List<AttachObject> objects) {
            super(context, 0, objects);

            offset_px = DisplayHelper.getPxFromDp(context, OFF_SET);
            if (fst == FileSubType.Image) {
                // Tile side is (screen width minus 8 spacings) divided by 5 columns. For example,
                // a 1080 px screen at 3x density gives a 24 px spacing, so (1080 - 192) / 5 =
                // 177.6, which rounds to 178.
                length = Math.round((DisplayHelper.getScreenWidth(context) - offset_px * OFF_SET) / COL);

                layoutParams = new FrameLayout.LayoutParams(length, length);
            } else {
                // File rows are 64 dp high and span the full width.
                height = DisplayHelper.getPxFromDp(context, 64);
                layoutParams_file = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) height);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AttachObject item = getItem(position);

            if (fst == FileSubType.Image) {
                AttachThingItemView view = (AttachThingItemView)convertView;

                // Layout params are set only on newly built views; recycled views keep the params
                // they already have.
                if (view == null) {
                    view = AttachThingItemView_.build(getContext());
                    view.getContainer().setLayoutParams(layoutParams);
                }

                View clear = view.getClear();
                clear.setTag(item);
                // The same clear listener serves every tile and finds its item through the tag set
                // just above.
                clear.setOnClickListener(clearListener);

                view.initData(fst.ordinal(), item.getUrl(), isReadOnly());
                return view;
            } else {
                EformAttachFileItemView view = (EformAttachFileItemView)convertView;
                if (view == null) {
                    view = EformAttachFileItemView_.build(getContext());
                    view.getContainer().setLayoutParams(layoutParams_file);
                }

                View clear = view.getClear();
                clear.setTag(item);
                clear.setOnClickListener(clearListener);

                // In file mode each item's backing object must be a T3File for this cast.
                view.bindData((T3File) item.obj, isReadOnly());
                return view;
            }
        }

        @Override
        public void notifyDataSetChanged() {

            if (fst == FileSubType.Image) {
                // Rows are the ceiling of count over 5, and height is rows times the tile side
                // plus one spacing between each pair of rows. For example, 7 images with 178 px
                // tiles and a 24 px spacing give 2 rows and 2 * 178 + 24 = 380 px.
                int rowCount = (int) Math.ceil(getCount() / (COL * 1.0F));
                gridView.getLayoutParams().height = length * rowCount + (int) offset_px * (rowCount - 1);
                gridView.setColumnWidth(length);
                gridView.setNumColumns(COL);

                super.notifyDataSetChanged();
            } else {
                // One column, where height is rows times row height plus the spacings between
                // rows. For example, 3 files with 192 px rows and a 24 px spacing give 576 + 48 =
                // 624 px.
                gridView.getLayoutParams().height = ((int) height * getCount()) + ((int) offset_px * (getCount() - 1));
                gridView.setNumColumns(1);
                super.notifyDataSetChanged();
            }
        }
    }

    protected void showDialog(String message) {

        // Shows the message in a dialog with no callback.
        AmaErrorMessageUtil_.getInstance_(getContext()).showADialogNoTrack(getContext(), message, null);
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }

    /**
     * Declaration order must match the integers of the fileType attribute, because onStyleView
     * indexes values() with them.
     */
    private enum FileType{
        T3File,
        T3FileSet,
        File
    }

    /**
     * Ordinals follow the fileSubType attribute; the ordinal is also passed to the image tiles in
     * getView.
     */
    private enum FileSubType{
        Image,
        File
    }

    /**
     * Order must match the altImage attribute values that onStyleView reads.
     */
    private enum AltImage{
        Default,
        User,
        Group,
        Shopping
    }
}
