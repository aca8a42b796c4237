/*
 * Picks the transformer for an entity DTO by its runtime type and hands it the DTO and source. A
 * null entity fails at once with a NullPointerException, and a type with no branch gets a
 * RuntimeException naming its class.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.AttachmentDTO;
import com.pridedor.connector.confluence.model.CommentDTO;
import com.pridedor.connector.confluence.model.GroupDTO;
import com.pridedor.connector.confluence.model.PageDTO;
import com.pridedor.connector.confluence.model.SpaceDTO;
import com.pridedor.connector.confluence.model.UserDTO;
import com.pridedor.connector.core.api.transformers.TransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.util.Objects;

import javax.inject.Named;
import javax.inject.Singleton;

@Named
@Singleton
public class TransformersFactory
        implements com.pridedor.connector.core.api.transformers.TransformersFactory
{
    @Override
    public TransformerBase<? extends EntityDTOBase> getTransformer(final EntityDTOBase entity, final Source source)
    {
        Objects.requireNonNull(entity, "Transforming entity is NULL. Transformer cant be retrieved!");
        // Branches are tested in order and the first match wins, so a DTO class matching two
        // checks gets the earlier transformer.
        if (entity instanceof UserDTO) {
            return new UserTransformer((UserDTO) entity, source);
        } else if (entity instanceof GroupDTO) {
            return new GroupTransformer((GroupDTO) entity, source);
        } else if (entity instanceof SpaceDTO) {
            return new SpaceTransformer((SpaceDTO)entity, source);
        } else if (entity instanceof PageDTO) {
            return new PageTransformer((PageDTO)entity, source);
        } else if (entity instanceof CommentDTO) {
            return new CommentTransformer((CommentDTO)entity, source);
        } else if (entity instanceof AttachmentDTO) {
            return new AttachmentTransformer((AttachmentDTO)entity, source);
        }

        // Reached only when no instanceof check matched.
        throw new RuntimeException("There is no Transformer implemented for entity with type "
                + entity.getClass().getName() + "!");
    }
}
