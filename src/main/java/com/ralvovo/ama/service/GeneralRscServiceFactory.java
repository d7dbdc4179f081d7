/*
 * Factory that builds a GeneralRscService for a given Android Context.
 */
package com.ralvovo.ama.service;

import android.content.Context;

public interface GeneralRscServiceFactory extends AppService
{
    GeneralRscService newGeneralRsc(Context context);
}
