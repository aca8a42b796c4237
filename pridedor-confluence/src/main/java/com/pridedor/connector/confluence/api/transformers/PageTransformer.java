/*
 * Turns one PageDTO into an ingest Document typed as a document. The core builder is typed, built
 * and set on the document builder from preBuild, and no MIME type or parent id is set.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.PageDTO;
import com.pridedor.connector.core.api.transformers.ContentTransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.DocumentOuterClass;

public class PageTransformer
        extends ContentTransformerBase<PageDTO>
{
    /**
     * Pages are sent under this name, and CommentTransformer builds comment parent ids with it.
     */
    public static final String RESOURCE_NAME = "page";

    public PageTransformer(PageDTO entity, Source source)
    {
        // Renaming RESOURCE_NAME changes page ids and the parent ids comments build with it
        // together, so the two stay matched.
        super(RESOURCE_NAME, source, entity);
    }

    public DocumentOuterClass.Document transform()
    {
        final CoredocOuterClass.Coredoc.Builder coreBuilder = preBuildCoredoc();
        coreBuilder.setResourceType(
                CoredocOuterClass.ContentResourceType.CONTENT_RESOURCE_TYPE_DOCUMENT);
        // The core is built here, so the type set above is fixed in the returned document.
        return preBuild().setCore(coreBuilder.build()).build();
    }
}
