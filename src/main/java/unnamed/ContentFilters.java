/*
 * Turns an onboarding config into an ordered list of onboarding steps and removes content that
 * cannot be shown. buildCards keeps the topics the feature filter allows, localizes each topic's
 * cards and calls to action for the locale, and drops topics that filterCard rejects. It then maps
 * each remaining topic to a step by its feature name. filterByIds prunes one card tree recursively
 * against a set of ids, and filterKnownKeys strips icon keys that are missing from an icon map. A
 * null result at any level means the item is removed.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public abstract class ContentFilters {

   /**
    * The same four names that the switch in buildCards turns into steps. getKnownFeatures exposes
    * this set.
    */
   public static final Set<String> supportedFeatures = SetUtils.setOf(new String[]{"book_like_time_tiles",
         "areas_prioritization", "notifications", "mixed_format_benefit"});

   /**
    * Keeps icon.key only when iconMap contains it, and always keeps the text. Returns null when
    * both end up null. Example: if key "x" is missing from the map, text null gives null and text
    * "Hi" gives IconRef(null, "Hi"). Otherwise a new IconRef is built even when nothing changed.
    */
   public static final IconRef filterKnownKeys(IconRef icon, Map<?, ?> iconMap) {
      String key = icon.key;
      if (key == null || !iconMap.containsKey(key)) {
         key = null;
      }

      String text = icon.text;
      if (key == null && text == null) {
         return null;
      }
      return new IconRef(key, text);
   }

   /**
    * Returns one of three things: a pruned copy of the card, the card itself when its type has
    * nothing to filter, or null to drop it. Every branch that ends up with nothing left falls
    * through to the final return null.
    */
   public static final CardModel filterByIds(CardModel entry, Set<String> ids) {
      if (entry == null) {
         return entry;
      }
      // A FlaggedCard whose requirement passes is unwrapped: its inner card is filtered and
      // returned without the wrapper. One that fails is dropped.
      if (entry instanceof FlaggedCard) {
         FlaggedCard flaggedCard = (FlaggedCard) entry;
         if (ComposeUiUtils.isAllowed(flaggedCard.requirement, ids)) {
            return filterByIds(flaggedCard.card, ids);
         }
      } else if (entry instanceof ConditionalCard) {
         // A ConditionalCard keeps its wrapper and survives only when its child survives.
         CardModel child = filterByIds(((ConditionalCard) entry).card, ids);
         if (child != null) {
            return new ConditionalCard(child);
         }
      } else if (entry instanceof CardSection) {
         CardSection section = (CardSection) entry;
         Iterable<CardModel> items = section.cards;
         ArrayList<CardModel> filtered = new ArrayList<>();
         Iterator<CardModel> iterator = items.iterator();
         while (iterator.hasNext()) {
            CardModel filteredItem = filterByIds(iterator.next(), ids);
            if (filteredItem != null) {
               filtered.add(filteredItem);
            }
         }
         // A section whose children all drop out is dropped itself, never kept empty.
         if (filtered.isEmpty()) {
            filtered = null;
         }
         if (filtered != null) {
            return CardSection.copy(section, filtered);
         }
      } else if (entry instanceof OptionList) {
         OptionList optionList = (OptionList) entry;
         Iterable<OptionItem> options = optionList.options;
         ArrayList<OptionItem> filteredOptions = new ArrayList<>();
         Iterator<OptionItem> iterator = options.iterator();
         while (iterator.hasNext()) {
            OptionItem optionItem = iterator.next();
            // Options are kept only when their own requirement passes for these ids. If none pass,
            // the whole OptionList is dropped.
            if (ComposeUiUtils.isAllowed(optionItem.requirement, ids)) {
               filteredOptions.add(optionItem);
            }
         }
         if (filteredOptions.isEmpty()) {
            filteredOptions = null;
         }
         if (filteredOptions != null) {
            // Ids of the surviving options. CollectionsKt.r0 turns them into a set, which is
            // passed with the old selectedIds to CollectionsKt.P to form the new selection.
            ArrayList<String> allowedIds = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredOptions, 10));
            iterator = filteredOptions.iterator();
            while (iterator.hasNext()) {
               allowedIds.add(iterator.next().id);
            }
            Set<String> allowedIdSet = CollectionsKt.r0(allowedIds);

            ArrayList<OptionItem> mappedOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredOptions, 10));
            Iterator<OptionItem> optionIterator = filteredOptions.iterator();
            while (optionIterator.hasNext()) {
               OptionItem op = optionIterator.next();

               IconRef icon = op.icon;
               // Each surviving option is copied with its icon run through filterKnownKeys against
               // iconsByKey, or with null when it had no icon.
               mappedOptions.add(OptionItem.copy(op, null, null,
                     icon != null ? filterKnownKeys(icon, OnboardingIconMap.iconsByKey) : null,
                     55));
            }
            Integer selectionMax = optionList.maxSelection;
            Integer maxSelection;
            // maxSelection is capped at the number of surviving options. A limit of 5 with 3
            // options left gives 3, a limit of 2 stays 2, and null stays null.
            if (selectionMax != null) {
               int limit = selectionMax;
               int maxAllowed = filteredOptions.size();
               maxSelection = limit > maxAllowed ? maxAllowed : limit;
            } else {
               maxSelection = null;
            }

            Set<String> previousSelection = optionList.selectedIds;
            Set<String> newSelection;
            if (previousSelection != null) {
               newSelection = CollectionsKt.P((Iterable) previousSelection,
                     (Iterable) allowedIdSet);
            } else {
               newSelection = null;
            }
            return OptionList.copy(optionList, mappedOptions, maxSelection, newSelection, 438);
         }
      } else if (entry instanceof ChipsCard) {
         // Chips are filtered by requirement, and each kept chip has its icon checked against
         // iconsByKey. A new ChipsCard is built only if at least one chip remains, otherwise the
         // card is dropped.
         Iterable<ChipItem> reviewTags = ((ChipsCard) entry).chips;

         ArrayList<ChipItem> filteredTags = new ArrayList<>();
         Iterator<ChipItem> iterator = reviewTags.iterator();
         while (iterator.hasNext()) {
            ChipItem chipItem = iterator.next();
            if (ComposeUiUtils.isAllowed(chipItem.requirement, ids)) {
               filteredTags.add(chipItem);
            }
         }
         ArrayList<ChipItem> mappedChips = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredTags, 10));
         Iterator<ChipItem> iterator2 = filteredTags.iterator();
         while (iterator2.hasNext()) {
            ChipItem chip = iterator2.next();
            mappedChips.add(ChipItem.copy(chip, null, chip.icon != null ? filterKnownKeys(chip.icon, OnboardingIconMap.iconsByKey) : null, 5));

         }
         ArrayList<ChipItem> chips = mappedChips;
         if (chips.isEmpty()) {
            chips = null;
         }
         if (chips != null) {
            return new ChipsCard(chips);
         }
      } else if (entry instanceof CardBadge) {
         // Badge, animation and callout cards depend on their icon. When filterKnownKeys leaves
         // neither key nor text, the whole card is dropped.
         CardBadge badge = (CardBadge) entry;
         IconRef icon = filterKnownKeys(badge.icon, OnboardingIconMap.iconsByKey);
         if (icon != null) {
            return CardBadge.copy(badge, icon);
         }
      } else if (entry instanceof AnimationCard) {
         AnimationCard animationCard = (AnimationCard) entry;
         // Animation icons are checked against emptyIcons, not iconsByKey.
         IconRef icon = filterKnownKeys(animationCard.icon, OnboardingIconMap.emptyIcons);
         if (icon != null) {
            return AnimationCard.copy(animationCard, icon);
         }
      } else if (entry instanceof CalloutCard) {
         CalloutCard calloutCard = (CalloutCard) entry;
         IconRef icon = filterKnownKeys(calloutCard.icon, OnboardingIconMap.iconsByKey);
         if (icon != null) {
            return CalloutCard.copy(calloutCard, null, icon, null, 13);
         }
      } else if (entry instanceof CardBanner) {
         // Banner and button group cards are never dropped. A missing or fully filtered icon just
         // becomes null on the copy.
         CardBanner cardBanner = (CardBanner) entry;
         IconRef icon = cardBanner.icon;
         if (icon != null) {
            icon = filterKnownKeys(icon, OnboardingIconMap.iconsByKey);
         } else {
            icon = null;
         }
         return CardBanner.copy(cardBanner, icon, null, null, null, 30);
      } else if (entry instanceof CardButtonGroup) {
         CardButtonGroup cardButtonGroup = (CardButtonGroup) entry;
         IconRef icon = cardButtonGroup.icon;
         if (icon != null) {
            icon = filterKnownKeys(icon, OnboardingIconMap.iconsByKey);
         } else {
            icon = null;
         }
         return CardButtonGroup.copy(cardButtonGroup, null, null, icon, 11);
      } else if (entry instanceof RatingScaleCard) {
         RatingScaleCard scaleCard = (RatingScaleCard) entry;
         List<IconRef> scaleIcons = scaleCard.icons;

         // Each scale icon is filtered, and icons reduced to null are left out, so the kept list
         // can be shorter than the original.
         ArrayList<IconRef> iconRefs = new ArrayList<>();
         List iconRefList = iconRefs;
         Iterator<IconRef> iconRefIterator = scaleIcons.iterator();
         while (iconRefIterator.hasNext()) {
            IconRef icon = filterKnownKeys(iconRefIterator.next(), OnboardingIconMap.iconsByKey);
            if (icon != null) {
               iconRefs.add(icon);
            }
         }
         // Drop all icons when any of them is unknown
         if (iconRefs.size() != scaleIcons.size()) {
            iconRefList = null;
         }
         // A rating card always survives. For example, 5 icons with 4 kept gives
         // EmptyList.INSTANCE as its icons.
         return RatingScaleCard.copy(scaleCard, null, iconRefList == null ? EmptyList.INSTANCE : iconRefList, 3);
      } else {
         // Any other card type passes through unchanged.
         return entry;
      }
      return null;
   }

   /**
    * Decides whether a topic can be shown for the given ids. Returns the topic with its cards
    * filtered, or null to drop it.
    */
   public static final JourneyTopic filterCard(JourneyTopic topic, Set<String> ids) {
      Intrinsics.checkNotNullParameter(topic, "<this>");
      Intrinsics.checkNotNullParameter(ids, "ids");
      // A topic with a feature is returned unchanged, and its cards are not filtered.
      if (topic.feature != null) {
         return topic;
      }
      Iterable<CardModel> cards = topic.cards;
      ArrayList<CardModel> filteredCards = new ArrayList<>();
      Iterator<CardModel> iterator = cards.iterator();
      while (iterator.hasNext()) {
         CardModel filteredCard = filterByIds(iterator.next(), ids);
         if (filteredCard != null) {
            filteredCards.add(filteredCard);
         }
      }
      // If no card survives, the topic is dropped.
      if (filteredCards.isEmpty()) {
         filteredCards = null;
      }
      if (filteredCards != null) {
         JourneyTopic filteredTopic = JourneyTopic.copy(topic, (List) filteredCards, null, null, 32765);

         // A topic that has a feature, bottomCta or cta is kept as soon as it has at least one
         // card.
         if (filteredTopic.feature != null || filteredTopic.bottomCta != null || filteredTopic.cta != null) {
            return filteredTopic;
         }

         Iterable<CardModel> reviewCards = filteredTopic.cards;
         ArrayList<CardModel> filteredReviewCards = new ArrayList<>();
         Iterator<CardModel> iterator2 = reviewCards.iterator();
         while (iterator2.hasNext()) {
            CardModel card = iterator2.next();
            // Without a call to action, each card is passed through ComposeUiUtils.resolveCard
            // with the same ids. The topic is kept if any result is a ButtonCard or LoaderCard, or
            // a ReviewCard on the AGREE_DISAGREE scale.
            CardModel filteredCard = ComposeUiUtils.resolveCard(card, ids);

            if (filteredCard != null) {
               filteredReviewCards.add(filteredCard);
            }
         }
         // true ^ isEmpty() is a non-empty test, and the loop returns at the first match.
         if (true ^ filteredReviewCards.isEmpty()) {
            iterator = filteredReviewCards.iterator();
            while (iterator.hasNext()) {
               CardModel card = iterator.next();
               if ((card instanceof ButtonCard) || (card instanceof LoaderCard)) {
                  return filteredTopic;
               }

            }
         }
         if (true ^ filteredReviewCards.isEmpty()) {
            iterator = filteredReviewCards.iterator();
            while (iterator.hasNext()) {
               CardModel card = iterator.next();
               if (card instanceof ReviewCard) {
                  ReviewCard reviewCard = (ReviewCard) card;
                  if (reviewCard.scale == ResponseScale.AGREE_DISAGREE) {
                     return filteredTopic;
                  }
               }
            }
         }
         // If none of those match, the topic is kept only when CollectionsKt.c0 of the resolved
         // cards' option modes is OptionMode.SINGLE. Otherwise it is dropped.
         Iterable<CardModel> cardModels = ComposeUiUtils.optionModes(filteredReviewCards);
         if (CollectionsKt.c0(cardModels) != OptionMode.SINGLE) {
            return null;
         }
         return filteredTopic;
      }
      return null;
   }

   public static final Set<String> getKnownFeatures() {
      return supportedFeatures;
   }

   /**
    * Returns null when config is not a JourneyConfig, has no topics, or produces no steps, so
    * callers never receive an empty list. recommendationsEnabled only decides which area
    * prioritization screen is used.
    */
   public static final ArrayList buildCards(OnboardingConfig config, Locale locale,
         boolean recommendationsEnabled, FeatureSet featureFilter) {
      Intrinsics.checkNotNullParameter(locale, "locale");
      Intrinsics.checkNotNullParameter(featureFilter, "featureFilter");
      JourneyConfig journey;
      if (config instanceof JourneyConfig) {
         journey = (JourneyConfig) config;
      } else {
         journey = null;
      }
      if (journey == null) {
         return null;
      }
      Iterable<JourneyTopic> topics = journey.topics;
      if (topics == null) {
         return null;
      }

      // 按 feature 过滤
      Iterable<JourneyTopic> filteredTopics = topics;
      ArrayList<JourneyTopic> featureFilteredTopics = new ArrayList<>();
      Iterator<JourneyTopic> iterator = filteredTopics.iterator();
      while (iterator.hasNext()) {
         JourneyTopic topic = iterator.next();
         // Topics whose requirement fails against featureFilter are skipped before any
         // localization work.
         if (ComposeUiUtils.isAllowed(topic.requirement, featureFilter)) {
            featureFilteredTopics.add(topic);
         }
      }

      JourneyTopicLocalizationContext localizationContext;
      JourneyTopic localizedTopic;

      // 按 locale 本地化 topic
      ArrayList<JourneyTopic> localizedTopics = new ArrayList<>(
            CollectionUtils.sizeOrDefault(featureFilteredTopics, 10));
      Iterator<JourneyTopic> iterator2 = featureFilteredTopics.iterator();

      while (iterator2.hasNext()) {
         JourneyTopic topic = iterator2.next();

         Intrinsics.checkNotNullParameter(topic, "<this>");

         // The tag and language are lowercased with Locale.ROOT for every topic, so zh-Hant-TW
         // becomes "zh-hant-tw" with language "zh". Locale.ROOT avoids case rules that depend on
         // the default locale, such as the Turkish dotless i.
         String languageTag = locale.toLanguageTag();

         Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
         String lowerLanguageTag = languageTag.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(lowerLanguageTag, "toLowerCase(...)");

         String language = locale.getLanguage();

         Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
         String lowerLanguage = language.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(lowerLanguage, "toLowerCase(...)");

         String localizeAs = lowerLanguageTag;
         Intrinsics.checkNotNullParameter(localizeAs, "localizeAs");
         String localizeAsLanguage = lowerLanguage;
         Intrinsics.checkNotNullParameter(localizeAsLanguage, "localizeAsLanguage");
         // Each topic gets a new context, which all of its cards and both calls to action share.
         localizationContext = new JourneyTopicLocalizationContext(0);
         localizationContext.languageTag = localizeAs;
         localizationContext.language = localizeAsLanguage;

         // 本地化各卡片
         Iterable<CardModel> cards = topic.cards;

         Iterable<CardModel> redirected = cards;
         ArrayList<CardModel> redirectedCards = new ArrayList<>(
               CollectionUtils.sizeOrDefault(redirected, 10));
         Iterator<CardModel> cardIterator = redirected.iterator();

         CardModel card;
         while (cardIterator.hasNext()) {
            card = cardIterator.next();
            redirectedCards.add(EditorUtilsKt.localizeCard(card, localizationContext));
         }
         CallToAction bottomCta = topic.bottomCta;
         // A missing call to action stays null and is not localized.
         if (bottomCta != null) {
            bottomCta = EditorUtilsKt.localizeCta(bottomCta, localizationContext);
         } else {
            bottomCta = null;
         }
         CallToAction cta = topic.cta;
         if (cta != null) {
            cta = EditorUtilsKt.localizeCta(cta, localizationContext);
         } else {
            cta = null;
         }
         localizedTopic = JourneyTopic.copy(topic, redirectedCards, bottomCta, cta, 24569);
         localizedTopics.add(localizedTopic);
      }

      // 按照 feature 没有关联卡片直接过滤
      ArrayList<JourneyTopic> rejectEmptyTopics = new ArrayList<>();
      Iterator<JourneyTopic> iterator4 = localizedTopics.iterator();
      while (iterator4.hasNext()) {
         JourneyTopic localizedTopic2 = iterator4.next();
         // filterCard receives featureFilter as its id set, and the topic it returns is kept in
         // place of the localized one, so kept topics carry their filtered cards.
         JourneyTopic filteredTopic = filterCard(localizedTopic2, featureFilter);
         if (filteredTopic != null) {
            rejectEmptyTopics.add(filteredTopic);
         }
      }

      // 为每个 topic 创建对应的步骤
      ArrayList result = new ArrayList<>();
      Iterator<JourneyTopic> iterator5 = rejectEmptyTopics.iterator();
      while (iterator5.hasNext()) {
         JourneyTopic card2 = iterator5.next();

         Object step;
         String feature = card2.feature;
         if (feature != null) {
            // Each known feature maps to a fixed step, and an unknown feature produces no step. A
            // topic without a feature becomes a ConfigStep instead.
            switch (feature) {
               case "mixed_format_benefit":
                  step = new InfoStep(card2.id, ComposeUiUtils.DEFAULT_STYLE, card2, 4);
                  break;
               case "areas_prioritization":
                  // recommendationsEnabled chooses between the two area prioritization fragments.
                  step = new ScreenStep(card2.id, ClassRefs.of(recommendationsEnabled ? AreasPrioritizationFragment.class : AreasPrioritizationAltFragment.class),
                        null, 0, card2, 12);
                  break;
               case "book_like_time_tiles":
                  step = new ScreenStep(card2.id, ClassRefs.of(OnboardingBooksSelectionFragment.class), null, 0,
                        card2, 12);
                  break;
               case "notifications":
                  step = new ScreenStep(card2.id, ClassRefs.of(NotificationsFragment.class), null, 0, card2, 12);
                  // The notifications step is built and then discarded on devices below SDK 33.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                     step = null;
                  }
                  break;

               default:
                  step = null;
                  break;
            }
         } else {
            step = new ConfigStep(card2);
         }
         if (step != null) {
            result.add(step);
         }
      }
      // An empty step list is turned into null.
      if (result.isEmpty()) {
         result = null;
      }
      if (result != null) {
         return result;
      }
      return null;
   }
}
