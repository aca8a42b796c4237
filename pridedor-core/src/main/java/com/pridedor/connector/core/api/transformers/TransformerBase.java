/*
 * Holds the resource name, source and entity that every transformer needs, and turns them into
 * protobuf identifiers and a partly built Document. The constructor rejects null for all three, so
 * subclasses can read source and entity without checks. Subclasses implement transform and can
 * start from preBuild.
 */
package com.pridedor.connector.core.api.transformers;

import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.EntityDTOBase;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Identifier;
import com.google.protobuf.Timestamp;

import java.util.Objects;

/**
 * Base class for any Transformer, it binds together a Source reference,
 * future Document reference, Entity for transformation and resourceType.
 * From that info can be built a ResourceIdentifier out of the box.
 *
 * @param <T> the type of the EntityDTO to transform.
 */
public abstract class TransformerBase<T extends EntityDTOBase> {

    /**
     * Resource names passed to buildResourceIdentifier for users, ACL groups and files.
     */
    public static final String RESOURCE_USER = "user";
    public static final String RESOURCE_ACL_GROUP = "acl_group";
    public static final String RESOURCE_FILE = "file";

    private final String resourceName;

    protected final Source source;

    protected final T entity;

    protected TransformerBase(String resourceName, Source source, T entity) {
        this.resourceName = Objects.requireNonNull(resourceName,
                "ResourceName is NULL. Transformer without resourceName can't be created!");
        this.source = Objects.requireNonNull(source,
                "Source is NULL. Transformer without Source can't be created!");
        this.entity = Objects.requireNonNull(entity,
                "Entity is NULL. Transformer without Entity can't be created!");
    }

    public abstract DocumentOuterClass.Document transform();

    /**
     * This is static so helpers can build identifiers for resources other than the entity's own.
     * The application name fills both the source and connector fields, and the instance comes from
     * the source. Any null argument fails with NullPointerException.
     */
    protected static Identifier.ResourceIdentifier buildResourceIdentifier(String id, String resourceName, Source source) {
        Objects.requireNonNull(source, "ResourceIdentifier can't be build! Source is NULL.");
        Identifier.ResourceType resourceType = Identifier.ResourceType.newBuilder()
                .setResource(Objects.requireNonNull(resourceName, "ResourceIdentifier can't be build! ResourceName is NULL."))
                .setSource(source.getApplication().getName())
                .setConnector(source.getApplication().getName())
                .build();
        return Identifier.ResourceIdentifier.newBuilder()
                .setIdentifier(Objects.requireNonNull(id, "ResourceIdentifier can't be build! ID is NULL."))
                .setSourceInstance(source.getInstance())
                .setResourceType(resourceType).build();
    }

    /**
     * Entity dates are in milliseconds, and integer division drops the remainder, so 1234567
     * becomes 1234 seconds. The xid uses this transformer's resource name and the entity id.
     */
    protected DocumentOuterClass.Document.Builder preBuild() {
        return DocumentOuterClass.Document.newBuilder()
                .setXid(buildResourceIdentifier(entity.getId(), resourceName, source))
                .setDateCreated(Timestamp.newBuilder().setSeconds(entity.getDateCreated() / 1000).build())
                // Timestamp doesn't know anything about milliseconds separation
                .setDateModified(Timestamp.newBuilder().setSeconds(entity.getDateUpdated() / 1000).build());
    }

}
