package com.cydador.crm.android.data;

/**
 * Concrete Attachment entity, with all fields inherited.
 */
public class AttachmentEbo extends AttachmentCoreEbo
{
}
