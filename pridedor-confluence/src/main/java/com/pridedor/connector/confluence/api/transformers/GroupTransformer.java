/*
 * Builds an ACL group document from a GroupDTO. It sets the name and the description and adds one
 * resource identifier per member user id, typed as a user resource for the same source.
 */
package com.pridedor.connector.confluence.api.transformers;

import com.pridedor.connector.confluence.model.GroupDTO;
import com.pridedor.connector.core.api.transformers.TransformerBase;
import com.pridedor.connector.core.model.Source;
import com.pridedor.pbingest.DocumentOuterClass;
import com.pridedor.pbingest.Group;

import java.util.stream.Collectors;

public class GroupTransformer extends TransformerBase<GroupDTO>
{
    public GroupTransformer(GroupDTO entity, Source source)
    {
        super(RESOURCE_ACL_GROUP, source, entity);
    }

    public DocumentOuterClass.Document transform()
    {
        // Protobuf builder setters reject null, so the DTO's name and description must be
        // non-null; an empty user list gives a group with no members.
        final Group.ACLGroup group = Group.ACLGroup.newBuilder()
                .setName(entity.getName())
                .setDescription(entity.getDescription())
                .addAllMembers(entity.getUsers().stream()
                        .map(userId -> buildResourceIdentifier(userId, RESOURCE_USER, source))
                        .collect(Collectors.toList()))
                .build();
        return preBuild().setAclGroup(group).build();
    }
}
