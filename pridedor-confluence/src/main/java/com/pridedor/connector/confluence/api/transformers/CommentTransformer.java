/*
 * Turns a CommentDTO into an ingest Document. It fills the shared core fields through the base
 * class, sets the comment resource type, and links the comment to its page as parent, using the
 * page resource name so the identifier matches what PageTransformer emits.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.CommentDTO;
import com.pridedor.connector.core.api.transformers.ContentTransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;

public class CommentTransformer
        extends ContentTransformerBase<CommentDTO>
{
    public static final String RESOURCE_NAME = "comment";

    public CommentTransformer(CommentDTO entity, Source source)
    {
        super(RESOURCE_NAME, source, entity);
    }

    public DocumentOuterClass.Document transform()
    {
        final CoredocOuterClass.Coredoc.Builder coreBuilder = preBuildCoredoc();
        coreBuilder.setResourceType(
                CoredocOuterClass.ContentResourceType.CONTENT_RESOURCE_TYPE_COMMENT);
        final String pageId = entity.getPageId();
        // A comment without a page id is emitted with no parent.
        if (pageId != null)
        {
            coreBuilder.setParentId(
                    buildResourceIdentifier(pageId, PageTransformer.RESOURCE_NAME, source));
        }
        return preBuild().setCore(coreBuilder.build()).build();
    }
}
