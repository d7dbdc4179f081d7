/*
 * Stores one sticker as an ORMLite row in the sticker table and converts it to and from the
 * server's StickerInfoData, the Gson-exposed StickerFile and a url-only T3File. None of these
 * conversions carries lastUsedTime, so a Sticker built by either parse method starts with 0 there
 * and toStickerFile leaves it out.
 */
package com.cydador.acc.android.data.chat;

import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.StickerTypeEnum;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = Sticker.TABLE)
public class Sticker{
    public static final String TABLE       = "sticker";

    public static final String _ID         = "_id";
    public static final String URL         = "url";
    public static final String WIDTH       = "width";
    public static final String HEIGHT      = "height";
    public static final String PACK_OID    = "pack_oid";
    public static final String STICKER_TYPE = "sticker_type";
    public static final String FAVORITE     = "favorite";
    public static final String PACK_ORDER   = "pack_order";
    public static final String FAVOR_ORDER  = "favor_order";
    public static final String LAST_USED_TIME  = "last_used_time";

    /**
     * Primary key, filled from stickerId by both single-item parse methods.
     */
    @Expose
    @DatabaseField(columnName = Sticker._ID, id = true, uniqueIndex = true)
    public String         id;

    @Expose
    @DatabaseField(columnName = Sticker.URL)
    public String         url;

    @Expose
    @DatabaseField(columnName = Sticker.WIDTH)
    public int width;

    @Expose
    @DatabaseField(columnName = Sticker.HEIGHT)
    public int height;

    @Expose
    @DatabaseField(columnName = Sticker.PACK_OID)
    public Integer         packOid;

    @Expose
    @DatabaseField(columnName = Sticker.STICKER_TYPE)
    public StickerTypeEnum     stickerType;

    @Expose
    @DatabaseField(columnName = Sticker.FAVORITE)
    public boolean         favorite        = false;

    @Expose
    @DatabaseField(columnName = Sticker.PACK_ORDER)
    public int         packOrder;

    @Expose
    @DatabaseField(columnName = FAVOR_ORDER)
    public int favorOrder;

    @Expose
    @DatabaseField(columnName = LAST_USED_TIME)
    public long lastUsedTime;

    /**
     * Only the url is carried over; id, size and type are not set on the T3File.
     */
    public T3File toT3File(){
        T3File file = new T3File();
        file.url = url;
        return file;
    }
    
    /**
     * Copies every persisted field except lastUsedTime, with id going to stickerId.
     */
    public StickerFile toStickerFile(){
        StickerFile file = new StickerFile();
        file.stickerId = id;
        file.url = url;
        file.stickerType = stickerType;
        file.packOid = packOid;
        file.width = width;
        file.height = height;
        file.favorite = favorite;
        file.packOrder = packOrder;
        file.favorOrder = favorOrder;
        return file;
    }

    public static Sticker parse(StickerInfoData data){
        Sticker sticker = new Sticker();
        sticker.id = data.stickerId;
        sticker.packOid = data.packOid;
        sticker.stickerType = data.stickerType;
        sticker.favorite = data.favorite;
        sticker.packOrder = data.packOrder;
        sticker.favorOrder = data.favorOrder;
        // Without a nested stickerFile the url stays null and width and height stay 0.
        if(data.stickerFile != null){
            sticker.url = data.stickerFile.url;
            sticker.width = data.stickerFile.imgWidth;
            sticker.height = data.stickerFile.imgHeight;
        }
        return sticker;
    }

    /**
     * Inverse of toStickerFile, so lastUsedTime keeps its default of 0.
     */
    public static Sticker parse(StickerFile file){
        Sticker sticker = new Sticker();
        sticker.id = file.stickerId;
        sticker.url = file.url;
        sticker.stickerType = file.stickerType;
        sticker.packOid = file.packOid;
        sticker.width = file.width;
        sticker.height = file.height;
        sticker.favorite = file.favorite;
        sticker.packOrder = file.packOrder;
        sticker.favorOrder = file.favorOrder;
        return sticker;
    }

    /**
     * Converts item by item in the same order; an empty list gives an empty list.
     */
    public static List<Sticker> parse(List<StickerInfoData> datas){
        List<Sticker> stickers = new ArrayList<Sticker>();
        for(StickerInfoData data : datas){
            stickers.add(parse(data));
        }
        return stickers;
    }
}
