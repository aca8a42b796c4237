/*
 * Turns one AttachmentDTO into an ingest Document. The constructor hands the resource name, source
 * and entity to the base class, and transform fills the core builder from preBuildCoredoc before
 * wrapping it in the document builder from preBuild.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.AttachmentDTO;
import com.pridedor.connector.core.api.transformers.ContentTransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;

/**
 * Sends an attachment as resource "file", typed as a document and carrying the attachment's MIME
 * type.
 */
public class AttachmentTransformer
        extends ContentTransformerBase<AttachmentDTO>
{
    public AttachmentTransformer(AttachmentDTO entity, Source source)
    {
        super(RESOURCE_FILE, source, entity);
    }

    public DocumentOuterClass.Document transform()
    {
        final CoredocOuterClass.Coredoc.Builder coreBuilder = preBuildCoredoc();
        coreBuilder.setResourceType(
                CoredocOuterClass.ContentResourceType.CONTENT_RESOURCE_TYPE_DOCUMENT);
        // The MIME type comes straight from the DTO, with no default applied here.
        coreBuilder.setMimeType(entity.getMimeType());
        // The core is built before setCore, so every setter on coreBuilder must run before this
        // line to reach the result.
        return preBuild().setCore(coreBuilder.build()).build();
    }
}
