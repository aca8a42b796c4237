/*
 * Gives content transformers a shared Coredoc builder filled from the entity, with its text
 * fields, URL, access readers and contributors, which subclasses finish and build. Every user and
 * group identifier comes from the inherited buildResourceIdentifier with this transformer's
 * source.
 */
package com.pridedor.connector.core.api.transformers;

import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.ContentDTOBase;
import com.pridedor.pbingest.ContributorOuterClass;
import com.pridedor.pbingest.CoredocOuterClass;
import com.pridedor.pbingest.Identifier;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * This class just add Coredoc specific building logic inside of namesake method.
 * Extends base functionality to be reusable for any Coredoc and its Transformer.
 *
 * @param <T> type of the ContentDTO
 */
public abstract class ContentTransformerBase<T extends ContentDTOBase> extends TransformerBase<T> {

    protected ContentTransformerBase(String resourceName, Source source, T entity) {
        super(resourceName, source, entity);
    }

    /**
     * Protobuf setters reject null, so each entity getter used here must return a non-null value.
     * The URL is built from the source's base URL.
     */
    protected final CoredocOuterClass.Coredoc.Builder preBuildCoredoc() {
        return CoredocOuterClass.Coredoc.newBuilder()
                .setCommonName(entity.getCommonName())
                .setTitle(entity.getTitle())
                .setBody(entity.getBody())
                .setDownloadKey(entity.getDownloadKey())
                .setUrl(entity.getUrl(source.getBaseUrl()))
                .addAllAclReaders(collectAclReaders())
                .setContributors(collectContributors())
                .setMetadata(entity.getMetadata());
    }

    /**
     * The author always comes first, tagged CONTRIBUTION_PRIMARY. Then come each primary
     * contributor as CONTRIBUTION_SECONDARY and each secondary one as CONTRIBUTION_TERTIARY, with
     * roles stored by enum name. One author and two primary ids give three entries.
     */
    private ContributorOuterClass.Contributors collectContributors() {
        ContributorOuterClass.Contributors.Builder contributorsBuilder = ContributorOuterClass.Contributors.newBuilder();
        contributorsBuilder.addContributors(ContributorOuterClass.Contributor.newBuilder()
                .setIdOriginal(buildResourceIdentifier(entity.getAuthorId(), RESOURCE_USER, source))
                .addRoles(ContributorOuterClass.Contributor.Contribution.CONTRIBUTION_PRIMARY.name())
                .build()
        );
        entity.getPrimaryContributors().forEach(userId -> contributorsBuilder.addContributors(ContributorOuterClass.Contributor.newBuilder()
                .setIdOriginal(buildResourceIdentifier(userId, RESOURCE_USER, source))
                .addRoles(ContributorOuterClass.Contributor.Contribution.CONTRIBUTION_SECONDARY.name())
                .build()));
        entity.getSecondaryContributors().forEach(userId -> contributorsBuilder.addContributors(ContributorOuterClass.Contributor.newBuilder()
                .setIdOriginal(buildResourceIdentifier(userId, RESOURCE_USER, source))
                .addRoles(ContributorOuterClass.Contributor.Contribution.CONTRIBUTION_TERTIARY.name())
                .build()));
        return contributorsBuilder.build();
    }

    /**
     * Users come before groups and duplicates are kept. Two user ids and one group id give three
     * identifiers, and the third has resource type acl_group.
     */
    private List<Identifier.ResourceIdentifier> collectAclReaders() {
        Stream<Identifier.ResourceIdentifier> userStream = entity.getPermittedUsers().stream()
                .map(userId -> buildResourceIdentifier(userId, RESOURCE_USER, source));
        Stream<Identifier.ResourceIdentifier> groupStream = entity.getPermittedGroups().stream()
                .map(groupId -> buildResourceIdentifier(groupId, RESOURCE_ACL_GROUP, source));
        return Stream.concat(userStream, groupStream).collect(Collectors.toList());
    }
}
