#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, test AARs into
# target/test-classes), rewrites their res/ into what Debian's aapt v1 reads, links the app's and
# the AARs' resources with aapt, and writes R.java for the app and for each AAR package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/aapt $T/generated-sources/r
mkdir -p $T/aar-x $T/aapt $T/generated-sources/r $T/classes $T/test-classes

unpack() { # $1 = aar, $2 = where its classes go
  local name d; name=$(basename "$1" .aar); d=$T/aar-x/$name
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# aapt v1 rewrites of the AARs' res
RES_ARGS=()
for d in $T/aar-x/*/; do
  [ -d "$d/res" ] || continue
  for v in "$d"res/*-v3[0-9]* "$d"res/*-v[4-9][0-9]*; do [ -e "$v" ] && rm -rf "$v"; done
  find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item name="$1" type="id"\/>/g;
    s/<attr ([^>]*name="android:[^"]+"[^>]*)>/my $a=$1; $a=~s{\s*format="[^"]*"}{}; "<attr $a>"/ge;
    s/android:lStar/android_lStar/g;
    s/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/<item type="dimen" name="$1" format="fraction">$2<\/item>/g;'
  # material macros inlined
  if grep -rqs '<macro' "$d/res"; then
    perl -0ne 'while(/<macro name="([^"]+)">([^<]*)<\/macro>/g){print "$1\t$2\n"}' "$d"res/values/*.xml > $T/aapt/macros.txt
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      BEGIN{open F,"'"$T"'/aapt/macros.txt"; while(<F>){chomp; ($k,$v)=split /\t/; $m{$k}=$v} }
      s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : $&/ge; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;'
  fi
  # layouts: @id/x used before its @+id/x
  find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\/(?!android:)/"\@+id\//g'
  RES_ARGS+=(-S "$d/res")
done

# the local attr that stands for android:lStar (API 31), defined once
mkdir -p $T/aapt/extra/values
printf '<resources>\n<attr name="android_lStar" format="float"/>\n</resources>\n' > $T/aapt/extra/values/lstar.xml
RES_ARGS+=(-S $T/aapt/extra)

aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I $FW -J $T/generated-sources/r --output-text-symbols $T/aapt -F $T/aapt/resources.ap_

# one R.java per AAR package, from that AAR's R.txt, with the values aapt gave
perl -e '
  my ($all, $out, @aars) = @ARGV; my %val;
  open A, $all or die; while (<A>) { chomp; my ($t, $type, $name, $v) = split / /, $_, 4; $val{"$type $name"} = [$t, $v]; }
  for my $d (@aars) {
    next unless -f "$d/R.txt" && -s "$d/R.txt";
    open M, "$d/AndroidManifest.xml" or next; my $m = join "", <M>; my ($pkg) = $m =~ /package="([^"]+)"/ or next;
    next if $pkg eq "com.brarelin.dame";
    my %types;
    open R, "$d/R.txt"; while (<R>) { chomp; my ($t, $type, $name) = split / /; my $v = $val{"$type $name"}; next unless $v;
      push @{$types{$type}}, "    public static " . ($v->[0] eq "int[]" ? "final int[] $name = $v->[1];" : "final int $name = $v->[1];") . "\n"; }
    (my $dir = "$out/$pkg") =~ s/\./\//g; system("mkdir", "-p", $dir);
    open O, ">$dir/R.java"; print O "package $pkg;\npublic final class R {\n";
    for my $type (sort keys %types) { print O "  public static final class $type {\n", @{$types{$type}}, "  }\n"; }
    print O "}\n"; close O;
  }' $T/aapt/R.txt $T/generated-sources/r $T/aar-x/*
