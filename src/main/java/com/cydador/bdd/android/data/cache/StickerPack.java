/*
 * Maps one sticker pack to a row of the sticker_pack table through the ORMLite annotations, and
 * builds such rows from the API's StickerPackEbo objects. The static parse methods copy each field
 * across, keep only the tiny URL of the icon and convert the nested stickers, which live only in
 * memory. StickerPackDao filters on the PACK_TYPE and PACK_CODE constants, so renaming a column
 * means changing both the annotation value and those queries.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.bdd.api.android.data.StickerPackEbo;
import com.belvalia.bdd.api.android.data.StickerPackStateFsm;
import com.belvalia.bdd.api.android.data.StickerPackTypeEnum;
import com.cydador.acc.android.data.chat.Sticker;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DatabaseTable(tableName = StickerPack.TABLE)
public class StickerPack {
    private static final Logger logger = LoggerFactory.getLogger(StickerPack.class);
    public static final String TABLE = "sticker_pack";

    private static final String _ID = "_id";
    public static final String PACK_CODE = "pack_code";
    public static final String PACK_TYPE = "pack_type";
    public static final String SORT_ORDER = "sort_order";
    public static final String TOPIC = "topic";
    public static final String DESCR = "descr";
    public static final String TINY_URL = "tiny_url";
    public static final String STATE = "state";
    public static final String ONLINE_DATE = "online_date";
    public static final String OFFLINE_DATE = "offline_date";
    public static final String CREATE_TIME = "create_time";
    public static final String UPDATE_TIME = "update_time";
    public static final String PACK_VERSION = "pack_version";

    /**
     * Primary key copied from the server's packOid by parse rather than generated by the database,
     * so the server id decides which row a pack is.
     */
    @DatabaseField(id = true, uniqueIndex = true, columnName = _ID)
    @Expose public Integer id;

    /**
     * Unique index on the code: two rows can't share a code, which is why queryForFirst on this
     * column can return the only match.
     */
    @DatabaseField(uniqueIndex = true, columnName = PACK_CODE)
    @Expose public String packCode = null;

    @DatabaseField(columnName = PACK_TYPE)
    @Expose public StickerPackTypeEnum packType = null;

    @DatabaseField(columnName = SORT_ORDER)
    @Expose public Integer sortOrder = null;

    @DatabaseField(columnName = TOPIC)
    @Expose public String topic = null;

    @DatabaseField(columnName = DESCR)
    @Expose public String descr;

    @DatabaseField(columnName = TINY_URL)
    @Expose public String tinyUrl;

    @DatabaseField(columnName = STATE)
    @Expose public StickerPackStateFsm state = null;

    @DatabaseField(columnName = ONLINE_DATE)
    @Expose public Date onlineDate = null;

    @DatabaseField(columnName = OFFLINE_DATE)
    @Expose public Date offlineDate = null;

    @DatabaseField(columnName = CREATE_TIME)
    @Expose public Date createTime = null;

    @DatabaseField(columnName = UPDATE_TIME)
    @Expose public Date updateTime = null;

    @DatabaseField(columnName = PACK_VERSION)
    @Expose public Integer packVersion = null;

    /**
     * Has no DatabaseField annotation, so it is not a column, and transient keeps it out of Java
     * serialization. In the shown code only parse sets it.
     */
    transient public List<Sticker> stickers;

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        // Any exception thrown while appending, including one from a field's own toString, is
        // logged rather than passed to the caller.
        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("packOid=").append(id).append(",");
            sb.append("packCode=").append(packCode).append(",");
            sb.append("packType=").append(packType).append(",");
            sb.append("sortOrder=").append(sortOrder).append(",");
            sb.append("topic=").append(topic).append(",");
            sb.append("descr=").append(descr).append(",");
            sb.append("tinyUrl=").append(tinyUrl).append(",");
            sb.append("state=").append(state).append(",");
            sb.append("onlineDate=").append(onlineDate).append(",");
            sb.append("offlineDate=").append(offlineDate).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append("]");
        }
        catch (final Exception x)
        {
            // can/shall we do anything alse in this situation?
            StickerPack.logger.warn("dbgstr failed", x);
        }

        // Returned even after a failure, holding whatever was appended before the exception.
        return sb.toString();
    }

    /**
     * Converts each element in order with the single-item parse, so the result has the same size
     * and order as the input. A null list throws NullPointerException at data.size().
     */
    public static List<StickerPack> parse(List<StickerPackEbo> data)
    {
        List<StickerPack> result = new ArrayList<StickerPack>(data.size());

        for(StickerPackEbo ebo : data)
            result.add(parse(ebo));

        return result;
    }

    public static StickerPack parse(StickerPackEbo data)
    {
        StickerPack result = new StickerPack();

        result.id = data.packOid;
        result.packCode = data.packCode;
        result.packType = data.packType;
        result.sortOrder = data.sortOrder;
        result.topic = data.topic;
        result.descr = data.descr;
        // Without an icon, tinyUrl stays null; the icon's other sizes are not kept.
        if(data.icon != null)
            result.tinyUrl = data.icon.getTinyUrl();
        result.state = data.state;
        result.onlineDate = data.onlineDate;
        result.offlineDate = data.offlineDate;
        result.createTime = data.createTime;
        result.updateTime = data.updateTime;
        result.packVersion = data.packVersion;

        // Converts the nested stickers with Sticker.parse, which fills the in-memory stickers
        // list.
        result.stickers = Sticker.parse(data.stickers);

        return result;
    }

    /**
     * Compares enum constants by identity; a null packType yields false.
     */
    public boolean isFavor() {
        return this.packType == StickerPackTypeEnum.UserFavor;
    }
}
