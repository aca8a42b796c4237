/*
 * Turns one SpaceDTO into an ingest Document by typing the core builder as a container and
 * wrapping it in the document builder from preBuild. No parent id or MIME type is set.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.SpaceDTO;
import com.pridedor.connector.core.api.transformers.ContentTransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;

/**
 * Spaces are sent as container resources under "space", unlike pages and attachments, which are
 * documents.
 */
public class SpaceTransformer extends ContentTransformerBase<SpaceDTO>
{
    public static final String RESOURCE_NAME = "space";

    public SpaceTransformer(final SpaceDTO entity, final Source source)
    {
        super(RESOURCE_NAME, source, entity);
    }

    public DocumentOuterClass.Document transform()
    {
        final CoredocOuterClass.Coredoc.Builder coredocBuilder = preBuildCoredoc();
        // This resource type is the only difference from PageTransformer's transform, which uses
        // CONTENT_RESOURCE_TYPE_DOCUMENT.
        coredocBuilder.setResourceType(
                CoredocOuterClass.ContentResourceType.CONTENT_RESOURCE_TYPE_CONTAINER);
        // The protobuf build makes the core immutable, so later changes to coredocBuilder would
        // not reach this document.
        return preBuild().setCore(coredocBuilder.build()).build();
    }
}
