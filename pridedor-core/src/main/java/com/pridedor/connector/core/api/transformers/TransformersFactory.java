package com.pridedor.connector.core.api.transformers;

import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.EntityDTOBase;

/**
 * The return type is a wildcard, so callers can use transform() but none of the entity-typed
 * members.
 */
public interface TransformersFactory {

    /**
     * Every source model must have to map Entity type and Transformer class responsible for conversion.
     *
     * @param entity to transform.
     * @param source data object.
     * @return specific transformer for each kind of EntityDTO.
     */
    TransformerBase<? extends EntityDTOBase> getTransformer(EntityDTOBase entity, Source source);

}
