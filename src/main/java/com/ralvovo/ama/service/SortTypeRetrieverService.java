/*
 * Service that gives a sort type from a resource id and a saved ordinal, plus the enum ordinals
 * for task, note, file, Evt, album and poll.
 */
package com.ralvovo.ama.service;

public interface SortTypeRetrieverService
    extends
        AppService
{
    int getSvcSortType(int resId, int savedSortTypeOrdinal);

    int getTaskEnumOrdinal();

    int getNoteEnumOrdinal();

    int getFileEnumOrdinal();

    int getEvtEnumOrdinal();

    int getAlbumEnumOrdinal();

    int getPollEnumOrdinal();
}
