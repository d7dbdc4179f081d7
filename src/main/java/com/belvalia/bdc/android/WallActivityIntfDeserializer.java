/*
 * Turns a JSON object into a concrete Java object chosen by its string member appCodeType. The
 * string is matched to an AppCodeTypeEnum constant, the constant selects a class loaded by its
 * fully qualified name, and the same JSON is handed back to the Gson context to be bound as that
 * class. A missing appCodeType, an unknown name or a class that cannot be loaded all end in a null
 * result instead of an exception.
 */
package com.belvalia.bdc.android;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Implements the raw JsonDeserializer type, so the result is a plain Object that the caller casts
 * to the expected interface.
 */
public class WallActivityIntfDeserializer implements JsonDeserializer {

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
          throws JsonParseException {

      String appCodeType = null;
      Class<?> clazz = null;

      // When there is no appCodeType member, clazz stays null and the method returns null without
      // touching the context.
      if (json != null
              && json.getAsJsonObject() != null
              && json.getAsJsonObject().get("appCodeType") != null) {
          appCodeType = json.getAsJsonObject().get("appCodeType").getAsString();

          try {
            // pick the concrete ebo class by app code type
            switch (AppCodeTypeEnum.valueOf(appCodeType)) {
                case Note:
                    clazz = Class.forName("com.cydador.nts.android.data.PostEbo");
                    break;

                case Poll:
                    clazz = Class.forName("com.cydador.bdp.android.data.PollEbo");
                    break;

                case Album:
                    clazz = Class.forName("com.belvalia.bda.android.data.AlbumEbo");
                    break;

                case Event:
                    clazz = Class.forName("com.cydador.evt.android.data.EventEbo");
                    break;

                case File:
                    clazz = Class.forName("com.belvalia.fms.android.data.FileStorageEbo");
                    break;

                case Todo:
                    clazz = Class.forName("com.belvalia.bdt.android.data.TaskEbo");
                    break;

                case Link:
                    clazz = Class.forName("com.belvalia.lnk.android.data.LinkEbo");
                    break;

                case Bulletin:
                    clazz = Class.forName("com.cydador.nts.android.data.PostEbo");
                    break;

                default:
                    clazz = null;
                    break;
            }
          }
          catch (Throwable t) {
            // Catching Throwable covers both an unknown enum name and a class that is not on the
            // classpath; either way the trace is printed and null returned.
            t.printStackTrace();
            return null;
          }
        }

      // Passing the concrete class rather than typeOfT makes Gson bind the fields of that class.
      return clazz == null ? null : context.deserialize(json, clazz);
  }

}
