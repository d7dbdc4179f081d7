package com.cydador.crm.android.data;

/**
 * Concrete Attachment query bean, with all criteria inherited.
 */
public class AttachmentQueryBean extends AttachmentCoreQueryBean
{
}
