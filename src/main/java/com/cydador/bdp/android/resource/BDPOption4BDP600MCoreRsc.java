/*
 * Fetches and manages the options linked to a poll for the BDP600M pages, and builds their image
 * URLs. pkToPath turns the owning poll's key into a path segment. The list request is addressed
 * under FUNC_CODE, while the image, createBb and delete requests use ADOPTED_FUNC_CODE.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.PollEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDPOption4BDP600MCoreRsc extends OptionRsc
{
    static public final String FUNC_CODE = "BDP600M";
    static public final String ADOPTED_FUNC_CODE = "Option4BDP600M";

    static protected final String PAGE_ID_List600M11  = "List600M11";
    static protected final String PAGE_ID_Grid600M12  = "Grid600M12";

    public BDPOption4BDP600MCoreRsc(Context context)
    {
        super(context);
    }

    /**
     * Turns the owning poll into a trailing path segment: null gives "", a null pollOid gives
     * "0/", and pollOid 42 gives "42/".
     */
    protected String pkToPath(PollEbo fkVo)
    {
        if (null == fkVo) return "";

        int fkPk = fkVo.pollOid != null ? fkVo.pollOid.intValue() : 0;
        return String.valueOf(fkPk) + "/";
    }

    public RestResult<List<OptionEbo>> listOption4List600M11Sync(PollEbo pollEbo, Ids uri)
    {
        String fkPath = pkToPath(pollEbo);
        TypeReference<List<OptionEbo>> typeRef = new TypeReference<List<OptionEbo>>() {};
        // For pollOid 42 the relative part is "List600M11/reverse/fk/options/42/"; a null poll
        // leaves it ending at "options/".
        String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List600M11 + "/reverse/fk/options/" + fkPath);

        return getOkHttpClient().get(path, typeRef, uri);
    }

    public String getImagePath4List600M11(OptionEbo optionEbo)
    {
        // optionEbo and its updateTime must be non-null; appending the update time in milliseconds
        // makes the URL change whenever the option's updateTime changes.
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "image", optionEbo, ImageSizeEnum.Tiny, optionEbo.getClass()) + "?" + optionEbo.updateTime.getTime();
    }

    public RestResult<Void> createBbFromGrid600M12Sync(BatchArgData<Integer> argData, Ids uri)
    {
        String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid600M12, "createBb");

        return getOkHttpClient().put(path, argData, Void.class, uri);
    }

    public RestResult<Object> deleteFromGrid600M12Sync(OptionEbo optionEbo, Ids uri)
    {
        return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid600M12, "delete", optionEbo, uri);
    }

    public String getImagePath4Grid600M12(OptionEbo optionEbo)
    {
        return makeImageDownloadPath(ADOPTED_FUNC_CODE, "image", optionEbo, ImageSizeEnum.Small, optionEbo.getClass()) + "?" + optionEbo.updateTime.getTime();
    }

}
